// Stand-in for the drone SDK (a device): the members this project calls. The application context, set by
// SDKManager.init.
package dji.v5.utils.common;

import android.content.Context;

public final class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static void init(Context context) {
        ContextUtil.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
