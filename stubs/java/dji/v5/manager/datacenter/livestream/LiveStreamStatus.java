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
}
