// Stand-in for the drone SDK (a device): the members this project calls. Reads PCM from the phone's microphone
// (android.media.AudioRecord) on its own thread, one 20 ms frame at a time, and hands it to the data callback.
package dji.v5.common.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import java.util.Arrays;

public final class AudioRecordHandler {
    private static final AudioRecordHandler INSTANCE = new AudioRecordHandler();

    private final AudioConfig audioConfig = new AudioConfig(16000, 1);
    private SourceDataCallback dataCallback;
    private AudioRecord record;
    private volatile Thread reader;

    private AudioRecordHandler() {
    }

    public static AudioRecordHandler getInstance() {
        return INSTANCE;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public void init() {
        release();
        int min = AudioRecord.getMinBufferSize(audioConfig.getSampleRate(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, audioConfig.getSampleRate(), AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, audioConfig.getFrameBytes() * 4));
    }

    public void setDataCallBack(SourceDataCallback callback) {
        dataCallback = callback;
    }

    public synchronized void start() {
        if (record == null || reader != null) return;
        record.startRecording();
        Thread t = new Thread(() -> {
            byte[] frame = new byte[audioConfig.getFrameBytes()];
            long next = System.nanoTime();
            for (int index = 0; reader == Thread.currentThread(); index++) {
                int read = record.read(frame, 0, frame.length);
                if (read > 0 && dataCallback != null) dataCallback.onSourceData(Arrays.copyOf(frame, read), index);
                next += 20_000_000L;
                try {
                    Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "AudioRecordHandler");
        reader = t;
        t.start();
    }

    public synchronized void stop() {
        Thread t = reader;
        reader = null;
        if (t != null) {
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) record.stop();
    }

    public synchronized void release() {
        stop();
        if (record != null) record.release();
        record = null;
        dataCallback = null;
    }
}
