// Stand-in for the drone SDK (a device): the members this project calls. The megaphone sits on the payload port of
// its index (Megaphone.Index); it answers only while that port is connected (Payload.Connection.<port>). Its play
// state is published through PayloadKey.KeyMegaphonePlayState on that port.
package dji.v5.manager.aircraft.megaphone;

import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.PayloadKey;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.payload.MegaphonePlayStateMsg;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import dji.v5.manager.KeyManager;
import dji.v5.manager.SimulatedAircraft;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MegaphoneManager {
    private static final MegaphoneManager INSTANCE = new MegaphoneManager();

    private final List<RealTimeTransimissionStateListener> transmissionListeners = new CopyOnWriteArrayList<>();
    private MegaphoneIndex index = MegaphoneIndex.valueOf(SimulatedAircraft.get("Megaphone.Index", "UPSIDE"));
    private int volume = Integer.parseInt(SimulatedAircraft.get("Megaphone.Volume", "50"));
    private PlayMode playMode = PlayMode.SINGLE;
    private WorkMode workMode = WorkMode.VOICE;
    private MegaphoneStatus status = MegaphoneStatus.IDLE;
    /** What was pushed last: it is what startPlay plays. */
    private FileInfo loaded;
    private boolean pushing;

    private MegaphoneManager() {
    }

    public static MegaphoneManager getInstance() {
        return INSTANCE;
    }

    public void setMegaphoneIndex(MegaphoneIndex index, CommonCallbacks.CompletionCallback callback) {
        if (answers(index, callback)) {
            this.index = index;
            done(callback);
        }
    }

    public void getMegaphoneIndex(CommonCallbacks.CompletionCallbackWithParam<MegaphoneIndex> callback) {
        callback.onSuccess(index);
    }

    public void setVolume(int volume, CommonCallbacks.CompletionCallback callback) {
        if (volume < 0 || volume > 100) {
            fail(callback, "INVALID_PARAM", "Volume must be 0..100: " + volume);
        } else if (answers(index, callback)) {
            this.volume = volume;
            done(callback);
        }
    }

    public void getVolume(CommonCallbacks.CompletionCallbackWithParam<Integer> callback) {
        callback.onSuccess(volume);
    }

    public void setPlayMode(PlayMode mode, CommonCallbacks.CompletionCallback callback) {
        if (answers(index, callback)) {
            playMode = mode;
            publish();
            done(callback);
        }
    }

    public void getPlayMode(CommonCallbacks.CompletionCallbackWithParam<PlayMode> callback) {
        callback.onSuccess(playMode);
    }

    public void setWorkMode(WorkMode mode, CommonCallbacks.CompletionCallback callback) {
        if (answers(index, callback)) {
            workMode = mode;
            done(callback);
        }
    }

    public void getWorkMode(CommonCallbacks.CompletionCallbackWithParam<WorkMode> callback) {
        callback.onSuccess(workMode);
    }

    public void getStatus(CommonCallbacks.CompletionCallbackWithParam<MegaphoneStatus> callback) {
        callback.onSuccess(connected(index) ? status : MegaphoneStatus.UNKNOWN);
    }

    /** Plays what was pushed last, which must suit the work mode (TTS text or a voice file). */
    public void startPlay(CommonCallbacks.CompletionCallback callback) {
        if (!answers(index, callback)) return;
        UploadType wanted = workMode == WorkMode.TTS ? UploadType.TTS_DATA : UploadType.VOICE_FILE;
        if (loaded == null || loaded.getUploadType() != wanted) {
            fail(callback, "NOTHING_TO_PLAY", "No " + wanted + " was pushed to the megaphone");
            return;
        }
        setStatus(MegaphoneStatus.PLAYING);
        done(callback);
    }

    public void stopPlay(CommonCallbacks.CompletionCallback callback) {
        if (!answers(index, callback)) return;
        setStatus(MegaphoneStatus.IDLE);
        done(callback);
    }

    /** Sends the voice file or TTS text in parts, reporting progress (0..100) and the transmission's state. */
    public void startPushingFileToMegaphone(FileInfo info, CommonCallbacks.CompletionCallbackWithProgress<Integer> callback) {
        if (!connected(index)) {
            callback.onFailure(disconnected());
            return;
        }
        byte[] bytes;
        try {
            bytes = info.getUploadType() == UploadType.TTS_DATA ? info.getData() : Files.readAllBytes(info.getFile().toPath());
        } catch (IOException | NullPointerException e) {
            bytes = null;
        }
        if (bytes == null || bytes.length == 0) {
            tellTransmission(0, 0, UploadState.UPLOAD_FAILED);
            callback.onFailure(new DJIError(ErrorType.MEGAPHONE, "INVALID_PARAM", "Nothing to push: " + info.getFile()));
            return;
        }
        pushing = true;
        setStatus(MegaphoneStatus.IN_TRANSMISSION);
        // All four progress steps are reported inside this one call, before it returns. The SDK's
        // push goes over the link to the aircraft and reports progress as the data is sent.
        for (int part = 1; part <= 4 && pushing; part++) {
            callback.onProgressUpdate(part * 25);
            tellTransmission(bytes.length * part / 4, bytes.length, UploadState.UPLOADING);
        }
        if (!pushing) {
            callback.onFailure(new DJIError(ErrorType.MEGAPHONE, "CANCELED", "The push was cancelled"));
            return;
        }
        pushing = false;
        loaded = info;
        setStatus(MegaphoneStatus.IDLE);
        tellTransmission(bytes.length, bytes.length, UploadState.UPLOAD_SUCCESS);
        callback.onSuccess();
        // A voice file is reported twice, once sent and once stored on the megaphone; TTS text once.
        if (info.getUploadType() == UploadType.VOICE_FILE) callback.onSuccess();
    }

    public void cancelPushingFileToMegaphone(CommonCallbacks.CompletionCallback callback) {
        pushing = false;
        setStatus(MegaphoneStatus.IDLE);
        done(callback);
    }

    public void addRealTimeTransmissionStateListener(RealTimeTransimissionStateListener listener) {
        transmissionListeners.add(listener);
    }

    public void clearAllRealTimeTransmissionStateListener() {
        transmissionListeners.clear();
    }

    private void tellTransmission(long sent, long total, UploadState state) {
        for (RealTimeTransimissionStateListener l : transmissionListeners) {
            l.onProgress(sent, total);
            l.onUploadedStatus(state);
        }
    }

    private void setStatus(MegaphoneStatus status) {
        this.status = status;
        publish();
    }

    private void publish() {
        KeyManager.getInstance().setValue(KeyTools.createKey(PayloadKey.KeyMegaphonePlayState, port(index)),
                new MegaphonePlayStateMsg(status, playMode), null);
    }

    private static ComponentIndexType port(MegaphoneIndex index) {
        return ComponentIndexType.find(index.value());
    }

    private static boolean connected(MegaphoneIndex index) {
        Boolean on = KeyManager.getInstance().getValue(KeyTools.createKey(PayloadKey.KeyConnection, port(index)));
        return Boolean.TRUE.equals(on);
    }

    private static boolean answers(MegaphoneIndex index, CommonCallbacks.CompletionCallback callback) {
        if (connected(index)) return true;
        if (callback != null) callback.onFailure(disconnected());
        return false;
    }

    private static DJIError disconnected() {
        return new DJIError(ErrorType.MEGAPHONE, "MEGAPHONE_DISCONNECT", "No megaphone on that payload port");
    }

    private static void fail(CommonCallbacks.CompletionCallback callback, String code, String description) {
        if (callback != null) callback.onFailure(new DJIError(ErrorType.MEGAPHONE, code, description));
    }

    private static void done(CommonCallbacks.CompletionCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
