// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public enum CameraLensType {
    CAMERA_LENS_DEFAULT, CAMERA_LENS_WIDE, CAMERA_LENS_ZOOM, CAMERA_LENS_THERMAL, UNKNOWN
}
