// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.utils.common;

import android.content.Context;
import java.io.File;

public final class DiskUtil {
    private DiskUtil() {
    }

    /** The path of name inside the app's external cache folder (its internal one when there is no external). */
    public static String getExternalCacheDirPath(Context context, String name) {
        File dir = context.getExternalCacheDir();
        String path = new File(dir == null ? context.getCacheDir() : dir, name).getPath();
        return name.endsWith("/") ? path + "/" : path;
    }
}
