// Stand-in for the drone SDK (a device): the members this project calls. The SDK loads its geoid model here; the
// simulated aircraft's heights need none.
package dji.v5.common.utils;

import android.content.Context;

public final class GeoidManager {
    private static final GeoidManager INSTANCE = new GeoidManager();
    private Context context;

    private GeoidManager() {
    }

    public static GeoidManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
