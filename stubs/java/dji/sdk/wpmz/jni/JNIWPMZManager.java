// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.jni;

import com.dji.wpmzsdk.manager.KmzFile;

import dji.sdk.wpmz.value.mission.WaylineTemplatesParseInfo;
import dji.sdk.wpmz.value.mission.WaylineWaylinesParseInfo;

/** Reads parts of a KMZ; the format version the callers pass is not checked. A path that is no KMZ reads empty. */
public final class JNIWPMZManager {
    private JNIWPMZManager() {
    }

    public static WaylineTemplatesParseInfo getWaylineTemplates(String version, String path) {
        return KmzFile.readTemplates(path);
    }

    public static WaylineWaylinesParseInfo getWaylines(String version, String path) {
        return KmzFile.readWaylines(path);
    }
}
