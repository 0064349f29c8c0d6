// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.video.decoder;

public enum DecoderOutputMode {
    SURFACE_MODE, YUV_MODE
}
