// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.interfaces;

import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.datacenter.livestream.LiveStreamSettings;
import dji.v5.manager.datacenter.livestream.LiveStreamStatusListener;
import dji.v5.manager.datacenter.livestream.StreamQuality;

public interface ILiveStreamManager {
    StreamQuality getLiveStreamQuality();

    void setLiveStreamQuality(StreamQuality quality);

    LiveStreamSettings getLiveStreamSettings();

    void setLiveStreamSettings(LiveStreamSettings settings);

    ComponentIndexType getCameraIndex();

    void setCameraIndex(ComponentIndexType index);

    boolean isStreaming();

    void startStream(CommonCallbacks.CompletionCallback callback);

    void stopStream(CommonCallbacks.CompletionCallback callback);

    void addLiveStreamStatusListener(LiveStreamStatusListener listener);

    void removeLiveStreamStatusListener(LiveStreamStatusListener listener);
}
