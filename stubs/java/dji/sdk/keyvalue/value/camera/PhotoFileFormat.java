// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum PhotoFileFormat {
    RAW, JPEG, RAW_JPEG, UNKNOWN
}
