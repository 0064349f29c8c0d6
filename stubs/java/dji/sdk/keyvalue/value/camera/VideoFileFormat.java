// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum VideoFileFormat {
    MOV, MP4, UNKNOWN
}
