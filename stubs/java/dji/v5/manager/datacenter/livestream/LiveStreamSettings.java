// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.livestream;

public class LiveStreamSettings {
    private final LiveStreamType liveStreamType;
    private final RtmpSettings rtmpSettings;

    private LiveStreamSettings(LiveStreamType type, RtmpSettings rtmpSettings) {
        this.liveStreamType = type;
        this.rtmpSettings = rtmpSettings;
    }

    public LiveStreamType getLiveStreamType() { return liveStreamType; }
    public RtmpSettings getRtmpSettings() { return rtmpSettings; }

    public static class Builder {
        private LiveStreamType type = LiveStreamType.UNKNOWN;
        private RtmpSettings rtmpSettings;

        public Builder setLiveStreamType(LiveStreamType type) {
            this.type = type;
            return this;
        }

        public Builder setRtmpSettings(RtmpSettings settings) {
            rtmpSettings = settings;
            return this;
        }

        public LiveStreamSettings build() {
            return new LiveStreamSettings(type, rtmpSettings);
        }
    }
}
