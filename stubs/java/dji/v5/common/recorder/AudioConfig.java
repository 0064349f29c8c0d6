// Stand-in for the drone SDK (a device): the members this project calls.
// 16-bit mono PCM.
package dji.v5.common.recorder;

public class AudioConfig {
    private final int sampleRate;
    private final int channels;

    public AudioConfig(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public int getSampleRate() { return sampleRate; }
    public int getChannels() { return channels; }

    /** Bytes of one 20 ms frame. */
    public int getFrameBytes() {
        return sampleRate / 50 * channels * 2;
    }
}
