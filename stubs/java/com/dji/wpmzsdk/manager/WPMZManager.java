// Replacement for the waypoint-file library (com.dji.wpmzsdk), which no registry serves: the members this
// project calls.
package com.dji.wpmzsdk.manager;

import android.content.Context;

public final class WPMZManager {
    private static final WPMZManager INSTANCE = new WPMZManager();
    private Context context;

    private WPMZManager() {
    }

    public static WPMZManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
