// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraShootPhotoMode;
import dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.PhotoFileFormat;
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings;
import dji.sdk.keyvalue.value.camera.PhotoPanoramaMode;
import dji.sdk.keyvalue.value.camera.PhotoRatio;
import dji.sdk.keyvalue.value.camera.VideoFileFormat;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import java.util.List;

public final class CameraKey {
    private static final String C = "Camera";

    public static final DJIKeyInfo<CameraMode> KeyCameraMode = enumKey(C, "CameraMode", CameraMode.class);
    public static final DJIKeyInfo<CameraShootPhotoMode> KeyShootPhotoMode =
            enumKey(C, "ShootPhotoMode", CameraShootPhotoMode.class);
    public static final DJIKeyInfo<PhotoRatio> KeyPhotoRatio = enumKey(C, "PhotoRatio", PhotoRatio.class);
    public static final DJIKeyInfo<List<PhotoRatio>> KeyPhotoRatioRange = enumList(C, "PhotoRatioRange", PhotoRatio.class);
    public static final DJIKeyInfo<PhotoFileFormat> KeyPhotoFileFormat = enumKey(C, "PhotoFileFormat", PhotoFileFormat.class);
    public static final DJIKeyInfo<List<PhotoFileFormat>> KeyPhotoFileFormatRange =
            enumList(C, "PhotoFileFormatRange", PhotoFileFormat.class);
    public static final DJIKeyInfo<PhotoPanoramaMode> KeyPhotoPanoramaMode =
            enumKey(C, "PhotoPanoramaMode", PhotoPanoramaMode.class);
    /**
     * This parser reads the value from text in the data file, unlike the real SDK, which gets it
     * from the aircraft. The second number is cast to int, so "2.5, 10.9" gives interval 2.5 and
     * count 10.
     */
    public static final DJIKeyInfo<PhotoIntervalShootSettings> KeyPhotoIntervalShootSettings = new DJIKeyInfo<>(C,
            "PhotoIntervalShootSettings", s -> { double[] v = numbers(s); return new PhotoIntervalShootSettings(v[0], (int) v[1]); });
    public static final DJIKeyInfo<CameraStreamSettingsInfo> KeyCaptureCameraStreamSettings = new DJIKeyInfo<>(C,
            "CaptureCameraStreamSettings", s -> {
                CameraStreamSettingsInfo info = new CameraStreamSettingsInfo();
                info.setCameraVideoStreamSources(list(s, p -> CameraVideoStreamSourceType.valueOf(p)));
                return info;
            });
    public static final DJIKeyInfo<VideoResolutionFrameRate> KeyVideoResolutionFrameRate =
            new DJIKeyInfo<>(C, "VideoResolutionFrameRate", CameraKey::resolutionFrameRate);
    public static final DJIKeyInfo<List<VideoResolutionFrameRate>> KeyVideoResolutionFrameRateRange =
            new DJIKeyInfo<>(C, "VideoResolutionFrameRateRange", s -> list(s, CameraKey::resolutionFrameRate));
    public static final DJIKeyInfo<VideoFileFormat> KeyVideoFileFormat = enumKey(C, "VideoFileFormat", VideoFileFormat.class);
    public static final DJIKeyInfo<List<VideoFileFormat>> KeyVideoFileFormatRange =
            enumList(C, "VideoFileFormatRange", VideoFileFormat.class);
    public static final DJIKeyInfo<Boolean> KeyIsRecording = bool(C, "IsRecording");
    public static final DJIKeyInfo<Integer> KeyRecordingTime = integer(C, "RecordingTime");

    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartShootPhoto = new DJIActionKeyInfo<>(C, "StartShootPhoto");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartRecord = new DJIActionKeyInfo<>(C, "StartRecord");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopRecord = new DJIActionKeyInfo<>(C, "StopRecord");

    private CameraKey() {
    }

    /**
     * Text such as "RESOLUTION_3840x2160 @ RATE_30FPS" gives those two constants; with no "@",
     * reading p[1] throws ArrayIndexOutOfBoundsException.
     */
    private static VideoResolutionFrameRate resolutionFrameRate(String text) {
        String[] p = text.split("@");
        return new VideoResolutionFrameRate(VideoResolution.valueOf(p[0].trim()), VideoFrameRate.valueOf(p[1].trim()));
    }
}
