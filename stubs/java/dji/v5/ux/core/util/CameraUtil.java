// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.core.util;

import android.content.res.Resources;
import dji.sdk.keyvalue.value.camera.VideoResolution;
import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CameraUtil {
    private static final Pattern SIZE = Pattern.compile("RESOLUTION_(\\d+)x(\\d+)");

    private CameraUtil() {
    }

    /** Whether the index is the aircraft's FPV (navigation) camera. */
    public static boolean isFPVTypeView(ComponentIndexType index) {
        return index == ComponentIndexType.FPV;
    }

    /** Whether the lens takes multispectral (NDVI) pictures: none of the SDK's lens types here does. */
    public static boolean isSupportForNDVI(CameraLensType lensType) {
        return false;
    }

    /** "4K" for widths from 3840, otherwise the height with "P" ("1080P"); "N/A" for an unknown resolution. */
    public static String resolutionShortDisplayName(VideoResolution resolution) {
        Matcher m = resolution == null ? null : SIZE.matcher(resolution.name());
        if (m == null || !m.matches()) return "N/A";
        return Integer.parseInt(m.group(1)) >= 3840 ? "4K" : m.group(2) + "P";
    }

    /** A recording time in seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatVideoTime(Resources resources, int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
