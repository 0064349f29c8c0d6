// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum VideoFrameRate {
    RATE_24FPS, RATE_30FPS, RATE_60FPS, UNKNOWN
}
