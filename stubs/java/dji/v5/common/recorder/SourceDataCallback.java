// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.recorder;

public interface SourceDataCallback {
    /** PCM read from the microphone; index counts the chunks from 0. */
    void onSourceData(byte[] data, int index);
}
