/*
 * Buffers encoded video and audio samples from an encoder and writes them to MP4 files on a
 * background thread, starting a new numbered file once the current one passes a size limit.
 * start() stops any previous session, opens the first muxer and launches the recording thread,
 * while writeVideo and writeAudio copy each sample into a pooled FRAME, save codec config data in
 * CONFIG and queue the frame. The recording thread pops frames in order and only adds tracks and
 * starts the muxer on the first video key frame after a video config has been saved, rebasing
 * timestamps so each file starts at zero. CONFIG is shared between the producer and recording
 * threads under its own monitor. reset() stops the thread and releases the muxer and file.
 */
package com.fenrelor;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;

class Record {
    public interface ISource {
        MediaFormat getAudioFormat();
        MediaFormat getVideoFormat();
    }
    /**
     * Holds one copied sample; its direct buffer is reused across assignments and only reallocated
     * when the new sample is larger than its capacity.
     */
    class FRAME {
        MediaCodec.BufferInfo m_info = new MediaCodec.BufferInfo();
        ByteBuffer m_buffer;
        int m_type;

        /**
         * Copies the bytes between the source buffer's position and limit, which writeVideo and
         * writeAudio set to the info range, then flips so the copy reads from index 0. That is why
         * the stored info uses offset 0. For example, a 1500-byte sample arriving at a frame with
         * 1024-byte capacity gets a new 1500-byte buffer. postBuffer catches any exception thrown
         * here.
         */
        void assign(int type, ByteBuffer buffer, MediaCodec.BufferInfo info) {
            m_type = type;
            if (m_buffer == null || m_buffer.capacity() < info.size)
                m_buffer = ByteBuffer.allocateDirect(info.size);
            ((Buffer) m_buffer).clear();
            m_buffer.put(buffer);
            ((Buffer) m_buffer).flip();
            m_info.set(0,info.size,info.presentationTimeUs,info.flags);
        }
    }
    /**
     * Frames move alloc, push_back, pop_front, recycle; pending frames are guarded by m_list's
     * monitor and the free pool by m_free's.
     */
    class QUEUE {
        final LinkedList<FRAME> m_list = new LinkedList<>();
        final LinkedList<FRAME> m_free = new LinkedList<>();
        /**
         * True only while the consumer is blocked in wait, so push_back notifies only when someone
         * is waiting.
         */
        volatile boolean m_waiting = false;

        void push_back(FRAME f) {
            synchronized (m_list) {
                m_list.addLast(f);
                if (m_waiting)
                    m_list.notifyAll();
                // The backlog is only logged above 100 frames; no frame is dropped.
                if (m_list.size() > 100)
                    Log.w("debug", "record queue size: " +m_list.size());
            }
        }
        /**
         * Waits at most ms once when empty, and returns null if the list is still empty after a
         * timeout, interrupt or signal(), so Loop can recheck m_running.
         */
        FRAME pop_front(int ms) {
            synchronized (m_list) {
                if (m_list.isEmpty()) {
                    m_waiting = true;
                    try {
                        m_list.wait(ms);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    m_waiting = false;
                    if (m_list.isEmpty())
                        return null;
                }
                return m_list.removeFirst();
            }
        }
        void recycle(FRAME f) {
            synchronized (m_free) {
                m_free.addLast(f);
            }
        }
        /**
         * Reuses a pooled frame when one exists, else creates one; the pool is never trimmed.
         */
        FRAME alloc() {
            synchronized (m_free) {
                return m_free.isEmpty() ? new FRAME() : m_free.removeFirst();
            }
        }
        /**
         * Pending frames are discarded, not returned to the free pool.
         */
        void clear() {
            synchronized (m_list) {
                m_list.clear();
            }
        }
        void signal() {
            synchronized (m_list) {
                m_list.notifyAll();
            }
        }
    }
    private final CONFIG m_config = new CONFIG();
    private volatile boolean m_running = false;
    private final QUEUE m_queue = new QUEUE();
    private Thread m_thread;
    /**
     * Files created in this session, used to number the next file name.
     */
    int m_file_count = 0;
    String m_filename;
    MediaMuxer m_muxer;
    RandomAccessFile m_file;
    /**
     * Presentation time of the key frame that started the current file; subtracted from every
     * timestamp written to it.
     */
    long m_base_time = 0;
    /**
     * Both are -1 until the muxer for the current file has been started.
     */
    int m_video_track,m_audio_track;
    ISource m_source;
    /**
     * True when audio config still has to be written before the next audio sample.
     */
    private boolean m_new_audio = false;

    /**
     * Runs on the recording thread; the 20 ms poll lets a cleared m_running end the loop without a
     * new frame arriving, and every popped frame is returned to the pool.
     */
    private void Loop() {
        while (m_running) {
            FRAME f = m_queue.pop_front(20);
            if (f == null) continue;
            process(f);
            m_queue.recycle(f);
        }
    }

    /**
     * With m_filename "clip", the first call opens clip.mp4, the second clip-2.mp4, the third
     * clip-3.mp4. "rws" mode writes content and metadata synchronously and setLength(0) truncates
     * an existing file. On failure teardown closes whatever was opened.
     */
    private boolean createMuxer() {
        // see which name should have for the file
        String name = (m_file_count == 0) ? m_filename + ".mp4" : String.format("%s-%d.mp4",m_filename,m_file_count + 1);
        try {
            m_file = new RandomAccessFile(name, "rws");
            m_file.setLength(0);
            m_muxer = new MediaMuxer(m_file.getFD(),MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            m_file_count++;
            // Tracks are cleared so process waits for a key frame before adding tracks to this
            // muxer.
            m_audio_track = m_video_track = -1;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            teardown();
            return false;
        }
    }
    /**
     * A null name only stops the current session and reports success. The last four characters are
     * stripped as the extension, so "a.mp4" gives "a" and anything shorter than five characters is
     * rejected. The queue is cleared after the muxer opens and before the thread starts.
     */
    boolean start(String name,ISource src) {
        reset();
        if (name == null) return true;
        if (name.length() < 5) return false;
        m_source = src;
        m_filename = name.substring(0,name.length() - 4);
        m_file_count = 0;
        if (!createMuxer()) return false;
        m_queue.clear();
        m_running = true;
        m_thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Loop();
            }
        };
        m_thread.start();
        return true;
    }
    /**
     * Samples arriving while not running are dropped; a frame whose copy fails goes back to the
     * pool instead of the queue.
     */
    private void postBuffer(int type,ByteBuffer buffer,MediaCodec.BufferInfo info) {
        if (!m_running) return;
        FRAME f = m_queue.alloc();
        try {
            f.assign(type,buffer,info);
            m_queue.push_back(f);
        } catch (Exception e) {
            m_queue.recycle(f);
        }
    }
    /**
     * Returns 0 with no open file and -1 on an I/O error; process uses it for the split check.
     */
    long getLength() {
        if (m_file == null) return 0;
        try {
            return m_file.length();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Type tags stored in FRAME.m_type to pick the track.
     */
    private static final int VIDEO_STREAM = 0,
            AUDIO_STREAM = 1;

    /**
     * Narrows the caller's buffer to the info range, changing its position and limit. The config
     * copy uses a duplicate so it does not move the position postBuffer reads from; config samples
     * are also queued like any other sample.
     */
    void writeVideo(ByteBuffer buffer,MediaCodec.BufferInfo info) {
        ((Buffer) buffer).limit(info.offset + info.size);
        ((Buffer) buffer).position(info.offset);
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            m_config.save_config(VIDEO_STREAM, buffer.duplicate(), info);
        }
        postBuffer(VIDEO_STREAM,buffer,info);
    }
    /**
     * Same as writeVideo, but saves and queues audio data.
     */
    void writeAudio(ByteBuffer buffer,MediaCodec.BufferInfo info) {
        ((Buffer) buffer).limit(info.offset + info.size);
        ((Buffer) buffer).position(info.offset);
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            m_config.save_config(AUDIO_STREAM, buffer.duplicate(), info);
        }
        postBuffer(AUDIO_STREAM,buffer,info);
    }
    // release the muxer and close the output file
    private void teardown() {
        if (m_muxer != null) {
            try {m_muxer.release();} catch (Exception e) {e.printStackTrace();}
            m_muxer = null;
        }
        if (m_file != null) {
            try {m_file.close();} catch (Exception e) {e.printStackTrace();}
            m_file = null;
        }
    }
    /**
     * Safe to call when not running, which only releases the muxer and file. The join waits at
     * most 9999 ms before teardown.
     */
    void reset() {
        if (m_running) {
            m_running = false;
            m_queue.signal();
            try {
                m_thread.join(9999);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            m_thread = null;
        }
        teardown();
    }
    public boolean recording() {
        return m_running;
    }
/////////////// the following is called from recording thread only
    private long adjust_time(long ts) {
        ts -= m_base_time;
        return (ts > 0) ? ts : 0;
    }
    /**
     * Marks the end of the video track with a zero-size END_OF_STREAM sample, passing the saved
     * video config buffer as data, before the current file is closed; skipped when no video track
     * was started or no config exists.
     */
    private void write_stream_end(long ts) {
        synchronized (m_config) {
            if (-1 == m_video_track) return;
            if (m_config.video == null || m_muxer == null) return;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.set(0,0,adjust_time(ts),MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            m_muxer.writeSampleData(m_video_track,m_config.video,info);
        }
    }
    /**
     * Called from process while holding the m_config lock. Adds the video then the audio track,
     * starts the muxer and writes the saved video config at time 0, taking ts as the new base
     * time. If no audio config has arrived yet, m_new_audio stays true so the first audio sample
     * writes it later.
     */
    private boolean start(long ts) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0,m_config.video.limit(),0,MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        m_base_time = ts;
        try {
            // add video / audio tracks
            m_video_track = m_muxer.addTrack(m_source.getVideoFormat());
            m_audio_track = m_muxer.addTrack(m_source.getAudioFormat());
            m_muxer.start();
            // video config buffer should have been saved on receiving
            m_muxer.writeSampleData(m_video_track,m_config.video,info);
            m_new_audio = true;
            // write audio config if any
            if (m_config.audio != null) {
                info.set(0, m_config.audio.limit(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                m_muxer.writeSampleData(m_audio_track,m_config.audio,info);
                m_new_audio = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * The split check runs only on video key frames once the track is started, so each new file
     * begins with a key frame: createMuxer resets the tracks to -1 and the same frame then falls
     * into the start branch. If a new file cannot be opened, recording stops. Video frames before
     * the first usable key frame and audio before the audio track exists are dropped.
     */
    private void process(FRAME f) {
        int track = (VIDEO_STREAM == f.m_type) ? m_video_track : m_audio_track;
        // see if need to split
        if (VIDEO_STREAM == f.m_type) {
            boolean h = ((f.m_info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
            if (h && -1 != m_video_track) {
                // start a new segment once the file exceeds 3 GiB
                if (getLength() > 3221225472L) {
                    write_stream_end(f.m_info.presentationTimeUs);
                    teardown();
                    if (!createMuxer()) { m_audio_track = m_video_track = -1; m_running = false; return; }
                }
            }
            // see if track started
            if (-1 == m_video_track) {
                if (m_muxer == null || !h) return;
                synchronized (m_config) {
                    if (m_config.video == null) return;
                    if (!start(f.m_info.presentationTimeUs)) {teardown();return;}
                }
                // Re-read because track was computed while the video track was still -1.
                track = m_video_track;
            }
        } else {
            if (m_audio_track == -1) return;
            if (m_new_audio) {
                synchronized (m_config) {
                    if (m_config.audio == null) return;
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    // The deferred audio config takes the rebased time of the audio sample that
                    // follows it.
                    info.set(0, m_config.audio.limit(), adjust_time(f.m_info.presentationTimeUs),MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    m_muxer.writeSampleData(m_audio_track, m_config.audio, info);
                    m_new_audio = false;
                }
            }
        }
        // Rebased in place before writing; a failed write is logged and only that sample is lost.
        f.m_info.presentationTimeUs = adjust_time(f.m_info.presentationTimeUs);
        try {
            m_muxer.writeSampleData(track, f.m_buffer, f.m_info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest codec config per stream, written from the producer thread and read by the recording
     * thread, always under this object's monitor.
     */
    class CONFIG {
        ByteBuffer video,audio;
        void save_config(int stream,ByteBuffer buffer,MediaCodec.BufferInfo info) {
            synchronized (this) {
                if (stream == AUDIO_STREAM) {
                    if (audio == null || audio.capacity() < info.size)
                        audio = ByteBuffer.allocate((info.size | 255) + 1);
                    ((Buffer) audio).clear();
                    audio.put(buffer);
                    ((Buffer) audio).flip();
                } else {
                    if (video == null || video.capacity() < info.size)
                        video = ByteBuffer.allocate((info.size | 255) + 1);
                    ((Buffer) video).clear();
                    video.put(buffer);
                    ((Buffer) video).flip();
                }
            }
        }
    }
}
