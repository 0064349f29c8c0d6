// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum VideoResolution {
    RESOLUTION_1920x1080, RESOLUTION_3840x2160, UNKNOWN
}
