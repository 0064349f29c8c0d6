// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.recorder;

public interface EncodedDataCallback {
    void onEncodedData(byte[] data, int size);
}
