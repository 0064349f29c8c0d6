// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.utils.common;

import android.content.Context;

public final class AndUtil {
    private AndUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getResColor(int id) {
        return ContextUtil.getContext().getColor(id);
    }

    public static float getDimension(int id) {
        return ContextUtil.getContext().getResources().getDimension(id);
    }
}
