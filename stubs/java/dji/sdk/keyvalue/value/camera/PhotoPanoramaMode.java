// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum PhotoPanoramaMode {
    MODE_3x1, MODE_3x3, MODE_SPHERE, UNKNOWN
}
