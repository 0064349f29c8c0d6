// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum CameraMode {
    PHOTO_NORMAL, PHOTO_HYPER_LIGHT, PHOTO_INTERVAL, PHOTO_PANORAMA, VIDEO_NORMAL, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
