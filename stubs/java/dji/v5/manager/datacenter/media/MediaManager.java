// Stand-in for the drone SDK (a device): the members this project calls. The media on the simulated aircraft's SD card
// (SimulatedAircraft.sdCard()): listing, deleting and playing videos; shooting and recording add files to it.
package dji.v5.manager.datacenter.media;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import dji.v5.common.video.interfaces.IVideoFrame;
import dji.v5.manager.SimulatedAircraft;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaManager {
    private final List<MediaFileListStateListener> listStateListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private MediaFileListData listData = new MediaFileListData(new ArrayList<>());
    private MediaFile playing;
    private VideoPlayStatus playStatus = new VideoPlayStatus.Builder().build();
    private Runnable ticker;

    /** Playback mode: needed to list, delete and play. */
    public void enable(CommonCallbacks.CompletionCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(CommonCallbacks.CompletionCallback callback) {
        stopPlaying();
        enabled = false;
        callback.onSuccess();
    }

    public void addMediaFileListStateListener(MediaFileListStateListener listener) {
        listStateListeners.add(listener);
    }

    public void removeAllMediaFileListStateListener() {
        listStateListeners.clear();
    }

    /** The last list pulled; empty before the first pull. */
    public MediaFileListData getMediaFileListData() {
        return listData;
    }

    public void pullMediaFileListFromCamera(PullMediaFileListParam param, CommonCallbacks.CompletionCallback callback) {
        if (!enabled) {
            callback.onFailure(notEnabled());
            return;
        }
        // The whole pull runs synchronously here: UPDATING, UP_TO_DATE and onSuccess all reach the
        // caller before this method returns, whereas the SDK pulls the list from the camera and
        // answers later.
        tellListState(MediaFileListState.UPDATING);
        File[] files = SimulatedAircraft.sdCard().listFiles();
        Arrays.sort(files == null ? new File[0] : files);
        List<MediaFile> list = new ArrayList<>();
        for (int i = 0; files != null && i < files.length; i++) {
            MediaFile f = new MediaFile(files[i], i + 1);
            boolean wanted = f.getFileIndex() >= param.getMediaFileIndex() && (param.getCount() < 0 || list.size() < param.getCount());
            if (f.getFileType() != dji.sdk.keyvalue.value.camera.MediaFileType.UNKNOWN && wanted) list.add(f);
        }
        listData = new MediaFileListData(list);
        tellListState(MediaFileListState.UP_TO_DATE);
        callback.onSuccess();
    }

    public void deleteMediaFiles(List<MediaFile> files, CommonCallbacks.CompletionCallback callback) {
        if (!enabled) {
            callback.onFailure(notEnabled());
            return;
        }
        List<MediaFile> left = new ArrayList<>(listData.getData());
        for (MediaFile f : files) {
            if (!f.file().delete()) {
                callback.onFailure(new DJIError(ErrorType.COMMON, "FILE_NOT_FOUND", f.getFileName() + " could not be deleted"));
                return;
            }
            left.removeIf(m -> m.getFileName().equals(f.getFileName()));
        }
        listData = new MediaFileListData(left);
        tellListState(MediaFileListState.UP_TO_DATE);
        callback.onSuccess();
    }

    public void release() {
        stopPlaying();
        listStateListeners.clear();
        playStateListeners.clear();
    }

    public void addVideoPlayStateListener(VideoPlayStateListener listener) {
        playStateListeners.add(listener);
    }

    public void removeAllVideoPlayStateListener() {
        playStateListeners.clear();
    }

    public void playVideo(MediaFile file, CommonCallbacks.CompletionCallbackWithParam<IVideoFrame> callback) {
        DJIError error = !enabled ? notEnabled() : file == null || !file.isVideo() || !file.file().isFile()
                ? new DJIError(ErrorType.COMMON, "INVALID_PARAM", "Not a video on the SD card: " + file) : null;
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        stopPlaying();
        playing = file;
        tellPlay(VideoPlayState.PLAYING, 0);
        // Nothing is decoded. The frame always reports 1920×1080 whatever the file, and the
        // position moves only by the one-second ticker in tellPlay, unlike the SDK, which plays
        // the file from the camera.
        callback.onSuccess(new IVideoFrame() {
            @Override public int getWidth() { return 1920; }
            @Override public int getHeight() { return 1080; }
        });
    }

    public void pauseVideo(CommonCallbacks.CompletionCallback callback) {
        changePlay(VideoPlayState.PLAYING, VideoPlayState.PAUSED, playStatus.getPlayingPosition(), callback);
    }

    public void resumeVideo(CommonCallbacks.CompletionCallback callback) {
        changePlay(VideoPlayState.PAUSED, VideoPlayState.PLAYING, playStatus.getPlayingPosition(), callback);
    }

    public void stopVideo(CommonCallbacks.CompletionCallback callback) {
        changePlay(null, VideoPlayState.IDLE, 0, callback);
        playing = null;
    }

    /** position in seconds. */
    public void seekVideo(int position, CommonCallbacks.CompletionCallback callback) {
        changePlay(null, playStatus.getState(), Math.max(0, Math.min(position, playing == null ? 0 : playing.getDuration() / 1000.0)), callback);
    }

    private void changePlay(VideoPlayState from, VideoPlayState to, double position, CommonCallbacks.CompletionCallback callback) {
        if (playing == null || (from != null && playStatus.getState() != from)) {
            callback.onFailure(new DJIError(ErrorType.COMMON, "WRONG_STATE", "No video is " + (from == null ? "open" : from)));
            return;
        }
        tellPlay(to, position);
        callback.onSuccess();
    }

    private void stopPlaying() {
        if (playing != null) tellPlay(VideoPlayState.IDLE, 0);
        playing = null;
    }

    /** While playing, the position moves on a second each second; at the end the video stops. */
    private void tellPlay(VideoPlayState state, double position) {
        playStatus = new VideoPlayStatus.Builder().state(state).playingPosition(position).build();
        for (VideoPlayStateListener l : playStateListeners) l.onUpdate(playStatus);
        if (ticker != null) SimulatedAircraft.handler().removeCallbacks(ticker);
        ticker = null;
        if (state == VideoPlayState.PLAYING) {
            ticker = () -> {
                double next = playStatus.getPlayingPosition() + 1;
                if (playing != null && next * 1000 < playing.getDuration()) tellPlay(VideoPlayState.PLAYING, next);
                else stopPlaying();
            };
            SimulatedAircraft.handler().postDelayed(ticker, 1000);
        }
    }

    private void tellListState(MediaFileListState state) {
        for (MediaFileListStateListener l : listStateListeners) l.onUpdate(state);
    }

    private static DJIError notEnabled() {
        return new DJIError(ErrorType.COMMON, "WRONG_STATE", "Playback mode is not enabled");
    }

    /** Shooting or recording: a new file on the SD card made from the first placeholder with that extension. */
    public static DJIError store(String extension, long videoMs) {
        File[] templates = SimulatedAircraft.mediaTemplates().listFiles((d, n) -> n.toUpperCase().endsWith(extension));
        if (templates == null || templates.length == 0) {
            return new DJIError(ErrorType.COMMON, "NOT_SUPPORTED", "The camera has no " + extension + " placeholder");
        }
        Arrays.sort(templates);
        File card = SimulatedAircraft.sdCard();
        String[] names = card.list();
        String name = String.format(Locale.ROOT, "DJI_%s_%04d_%s%s",
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()),
                (names == null ? 0 : names.length) + 1, ".MP4".equals(extension) ? "V" : "W", extension);
        File out = new File(card, name);
        try {
            Files.copy(templates[0].toPath(), out.toPath());
            out.deleteOnExit();
            if (videoMs > 0) MediaFile.setVideoDuration(out, videoMs);
        } catch (IOException e) {
            return new DJIError(ErrorType.COMMON, "IO_ERROR", e.toString());
        }
        return null;
    }
}
