// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.utils.common;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getResStr(int id, Object... args) {
        return ContextUtil.getContext().getString(id, args);
    }
}
