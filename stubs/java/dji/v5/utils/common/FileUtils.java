// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.utils.common;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The folder name inside parent, made when missing. */
    public static File getMainDir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir;
    }

    /** The file name of path without the ending tag (e.g. ".kmz"). */
    public static String getFileName(String path, String tag) {
        String name = new File(path).getName();
        return tag != null && name.endsWith(tag) ? name.substring(0, name.length() - tag.length()) : name;
    }
}
