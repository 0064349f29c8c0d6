// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.livestream;

public class LiveStreamStatus {
    private final boolean streaming;
    private final StreamQuality quality;

    public LiveStreamStatus(boolean streaming, StreamQuality quality) {
        this.streaming = streaming;
        this.quality = quality;
    }

    public boolean isStreaming() { return streaming; }
    public StreamQuality getQuality() { return quality; }

    /** The simulated link: 30 fps and a bit rate by quality while streaming, nothing queued or lost. */
    public int getFps() { return streaming ? 30 : 0; }
    public int getVbps() { return streaming ? 1000 << quality.ordinal() : 0; }
    public int getPacketCacheLen() { return 0; }
    public float getPacketLoss() { return 0; }
    public int getRtt() { return 0; }
}
