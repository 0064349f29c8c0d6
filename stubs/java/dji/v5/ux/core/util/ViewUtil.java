// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.core.util;

import android.app.Activity;
import android.view.WindowManager;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** Keeps the activity's screen on (or lets it go off again). */
    public static void setKeepScreen(Activity activity, boolean keep) {
        if (keep) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
