// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// The library keeps its settings in shared preferences opened here.
package dji.v5.ux.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UxSharedPreferencesUtil {
    private static SharedPreferences preferences;

    private UxSharedPreferencesUtil() {
    }

    public static void initialize(Context context) {
        preferences = context.getSharedPreferences("uxsdk_preferences", Context.MODE_PRIVATE);
    }
}
