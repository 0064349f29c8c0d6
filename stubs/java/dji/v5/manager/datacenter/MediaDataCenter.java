// Stand-in for the drone SDK (a device): the members this project calls. The cameras are the simulated aircraft's
// (Camera.AvailableCameras); it has no video feed, so frame listeners are kept but get no frames. The live stream
// keeps its quality and RTMP settings and a streaming status; it sends nothing over the network.
package dji.v5.manager.datacenter;

import android.os.Handler;
import android.os.Looper;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import dji.v5.manager.SimulatedAircraft;
import dji.v5.manager.datacenter.livestream.LiveStreamSettings;
import dji.v5.manager.datacenter.livestream.LiveStreamStatus;
import dji.v5.manager.datacenter.livestream.LiveStreamStatusListener;
import dji.v5.manager.datacenter.livestream.StreamQuality;
import dji.v5.manager.datacenter.media.MediaManager;
import dji.v5.manager.interfaces.ICameraStreamManager;
import dji.v5.manager.interfaces.ILiveStreamManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaDataCenter {
    private static final MediaDataCenter INSTANCE = new MediaDataCenter();

    private final MediaManager mediaManager = new MediaManager();
    private final ICameraStreamManager cameraStreamManager = new CameraStreams();
    private final ILiveStreamManager liveStreamManager = new LiveStream();

    private MediaDataCenter() {
    }

    public static MediaDataCenter getInstance() {
        return INSTANCE;
    }

    public MediaManager getMediaManager() { return mediaManager; }
    public ICameraStreamManager getCameraStreamManager() { return cameraStreamManager; }
    public ILiveStreamManager getLiveStreamManager() { return liveStreamManager; }

    private static final class CameraStreams implements ICameraStreamManager {
        private final List<AvailableCameraUpdatedListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<CameraFrameListener, ComponentIndexType> frameListeners = new LinkedHashMap<>();

        /**
         * The format argument is ignored in this stub, whereas the SDK delivers frames in the
         * requested format.
         */
        @Override
        public void addFrameListener(ComponentIndexType index, FrameFormat format, CameraFrameListener listener) {
            frameListeners.put(listener, index);
        }

        /**
         * The listener hears the aircraft's cameras, each with its stream on, once the streams are up: on the main
         * thread after this call has returned, as a device reports (unless the listener was removed by then).
         */
        @Override
        public void addAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener) {
            listeners.add(listener);
            List<ComponentIndexType> cameras = new ArrayList<>();
            Map<ComponentIndexType, Boolean> enabled = new LinkedHashMap<>();
            for (String name : SimulatedAircraft.get("Camera.AvailableCameras", "").split(",")) {
                if (name.trim().isEmpty()) continue;
                cameras.add(ComponentIndexType.valueOf(name.trim()));
                enabled.put(ComponentIndexType.valueOf(name.trim()), true);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!listeners.contains(listener)) return;
                listener.onAvailableCameraUpdated(cameras);
                listener.onCameraStreamEnableUpdate(enabled);
            });
        }

        @Override
        public void removeAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void removeFrameListener(CameraFrameListener listener) {
            frameListeners.remove(listener);
        }
    }

    private static final class LiveStream implements ILiveStreamManager {
        private final List<LiveStreamStatusListener> listeners = new CopyOnWriteArrayList<>();
        private StreamQuality quality = StreamQuality.HD;
        private LiveStreamSettings settings;
        private ComponentIndexType cameraIndex = ComponentIndexType.LEFT_OR_MAIN;
        private boolean streaming;

        @Override public StreamQuality getLiveStreamQuality() { return quality; }
        @Override public LiveStreamSettings getLiveStreamSettings() { return settings; }
        @Override public void setLiveStreamSettings(LiveStreamSettings settings) { this.settings = settings; }
        @Override public ComponentIndexType getCameraIndex() { return cameraIndex; }
        @Override public void setCameraIndex(ComponentIndexType index) { cameraIndex = index; }
        @Override public boolean isStreaming() { return streaming; }
        @Override public void addLiveStreamStatusListener(LiveStreamStatusListener l) { listeners.add(l); }
        @Override public void removeLiveStreamStatusListener(LiveStreamStatusListener l) { listeners.remove(l); }

        @Override
        public void setLiveStreamQuality(StreamQuality quality) {
            this.quality = quality;
            tell();
        }

        /** Needs RTMP settings with an rtmp:// address. */
        @Override
        public void startStream(CommonCallbacks.CompletionCallback callback) {
            String url = settings == null || settings.getRtmpSettings() == null ? null : settings.getRtmpSettings().getUrl();
            if (url == null || !url.startsWith("rtmp://")) {
                DJIError error = new DJIError(ErrorType.COMMON, "INVALID_PARAM", "No RTMP address set: " + url);
                for (LiveStreamStatusListener l : listeners) l.onError(error);
                callback.onFailure(error);
                return;
            }
            streaming = true;
            tell();
            callback.onSuccess();
        }

        @Override
        public void stopStream(CommonCallbacks.CompletionCallback callback) {
            streaming = false;
            tell();
            if (callback != null) callback.onSuccess();
        }

        /** While streaming, the figures are the aircraft's (LiveStream.*), the bit rate that of the quality. */
        private void tell() {
            LiveStreamStatus status = streaming
                    ? new LiveStreamStatus(true, quality, number("LiveStream.Fps"),
                            number("LiveStream.Kbps." + quality.name()), number("LiveStream.PacketCacheLen"),
                            number("LiveStream.PacketLoss"), number("LiveStream.Rtt"))
                    : new LiveStreamStatus(false, quality, 0, 0, 0, 0, 0);
            for (LiveStreamStatusListener l : listeners) l.onLiveStreamStatusUpdate(status);
        }

        private static int number(String name) {
            return Integer.parseInt(SimulatedAircraft.get(name, "0"));
        }
    }
}
