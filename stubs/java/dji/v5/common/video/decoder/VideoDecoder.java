// Stand-in for the drone SDK (a device): the members this project calls.
// The stand-in has no video stream to decode: the decoder only keeps its state.
package dji.v5.common.video.decoder;

import android.content.Context;
import dji.v5.common.video.channel.VideoChannelType;
import dji.v5.common.video.interfaces.IVideoDecoder;

public class VideoDecoder implements IVideoDecoder {
    private final VideoChannelType channel;
    private final Object surface;
    private DecoderState state = DecoderState.INITIALIZED;

    public VideoDecoder(Context context, VideoChannelType channel, DecoderOutputMode mode, Object surface, int width,
                        int height) {
        this.channel = channel;
        this.surface = surface;
    }

    @Override public DecoderState getDecoderStatus() { return state; }

    @Override
    public void onPause() {
        if (state != DecoderState.CLOSED) state = DecoderState.PAUSED;
    }

    @Override
    public void onResume() {
        if (state != DecoderState.CLOSED) state = DecoderState.DECODING;
    }

    @Override
    public void destroy() {
        state = DecoderState.CLOSED;
    }
}
