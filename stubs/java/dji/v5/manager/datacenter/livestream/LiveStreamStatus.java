// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.livestream;

public class LiveStreamStatus {
    private final boolean streaming;
    private final StreamQuality quality;
    private final int fps;
    private final int vbps;
    private final int packetCacheLen;
    private final int packetLoss;
    private final int rtt;

    public LiveStreamStatus(boolean streaming, StreamQuality quality, int fps, int vbps, int packetCacheLen,
            int packetLoss, int rtt) {
        this.streaming = streaming;
        this.quality = quality;
        this.fps = fps;
        this.vbps = vbps;
        this.packetCacheLen = packetCacheLen;
        this.packetLoss = packetLoss;
        this.rtt = rtt;
    }

    public boolean isStreaming() { return streaming; }
    public StreamQuality getQuality() { return quality; }
    /** Frames per second pushed. */
    public int getFps() { return fps; }
    /** Video bit rate in kbit/s. */
    public int getVbps() { return vbps; }
    /** Packets waiting to be sent. */
    public int getPacketCacheLen() { return packetCacheLen; }
    /** Packet loss in percent. */
    public int getPacketLoss() { return packetLoss; }
    /** Round trip to the RTMP server in ms. */
    public int getRtt() { return rtt; }
}
