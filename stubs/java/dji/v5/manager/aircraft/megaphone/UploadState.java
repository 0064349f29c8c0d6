// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.megaphone;

public enum UploadState {
    UPLOADING, UPLOAD_SUCCESS, UPLOAD_FAILED, UNKNOWN
}
