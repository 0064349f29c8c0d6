// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum MediaFileType {
    JPEG, MP4, MOV, UNKNOWN
}
