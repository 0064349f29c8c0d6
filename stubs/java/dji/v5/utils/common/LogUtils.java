// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.utils.common;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, Object... messages) {
        StringBuilder s = new StringBuilder();
        for (Object m : messages) s.append(m);
        Log.e(tag, s.toString());
    }
}
