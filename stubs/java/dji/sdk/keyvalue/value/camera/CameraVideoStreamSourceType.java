// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum CameraVideoStreamSourceType {
    DEFAULT_CAMERA, WIDE_CAMERA, ZOOM_CAMERA, INFRARED_CAMERA
}
