// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.megaphone;

public interface RealTimeTransimissionStateListener {
    void onProgress(long sentBytes, long totalBytes);

    void onUploadedStatus(UploadState state);
}
