// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.video.interfaces;

import dji.v5.common.video.decoder.DecoderState;

public interface IVideoDecoder {
    DecoderState getDecoderStatus();

    void onPause();

    void onResume();

    void destroy();
}
