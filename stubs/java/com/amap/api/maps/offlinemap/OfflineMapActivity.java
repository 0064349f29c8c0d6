// Stand-in for the Amap map SDK (a renderer): its offline-map screen, here a plain activity with an empty page
// (the stand-in map has no tiles to download).
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class OfflineMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
