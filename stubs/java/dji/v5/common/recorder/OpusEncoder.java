// Stand-in for the drone SDK (a device): the members this project calls. The SDK's Opus codec is native code; this
// stand-in cuts the PCM it is given into 20 ms frames and hands each frame on unchanged (no compression).
package dji.v5.common.recorder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class OpusEncoder {
    private AudioConfig config = new AudioConfig(16000, 1);
    private EncodedDataCallback callback;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean started;

    public void config(AudioConfig config) {
        if (config != null) this.config = config;
    }

    public void setEncodedDataCallback(EncodedDataCallback callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
    }

    /** PCM in; every whole frame goes to the callback once the encoder is started. */
    public synchronized void putData(byte[] pcm) {
        pending.write(pcm, 0, pcm.length);
        if (!started) return;
        byte[] all = pending.toByteArray();
        int frame = config.getFrameBytes();
        int whole = all.length / frame * frame;
        for (int at = 0; at < whole; at += frame) {
            byte[] out = Arrays.copyOfRange(all, at, at + frame);
            if (callback != null) callback.onEncodedData(out, out.length);
        }
        pending.reset();
        pending.write(all, whole, all.length - whole);
    }

    public synchronized void release() {
        started = false;
        pending.reset();
        callback = null;
    }
}
