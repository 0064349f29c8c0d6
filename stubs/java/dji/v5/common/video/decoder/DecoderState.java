// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.video.decoder;

public enum DecoderState {
    INITIALIZED, DECODING, PAUSED, CLOSED
}
