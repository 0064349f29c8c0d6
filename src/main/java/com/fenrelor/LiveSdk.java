/*
 * Process-wide hub held in instance. init() keeps the application context and the version and
 * starts the GL looper; uninit() releases every registered COM before ending that looper.
 * Components register through add() and leave through remove(), on a list guarded by its own lock.
 * The descriptor classes turn audio and video settings into the key=value strings the writer
 * takes. The static native_* methods forward one to one to MediaEngine with no checks of their
 * own.
 */
package com.fenrelor;

import android.content.Context;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.Surface;

import com.fenrelor.engine.MediaEngine;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * SDK entry: the GL looper, the microphone and the live components (COM) of the app. The
 * native_* calls go to the media engine (stream writers, stream players, audio playback); their
 * handles are longs and 0 means none.
 */
public class LiveSdk
{
    /**
     * The single shared instance; being static final, it lives for the whole process.
     */
    public static final LiveSdk instance = new LiveSdk();

    public interface COM
    {
        /**
         * uninit() calls this for every component still registered, on the thread that called
         * uninit().
         */
        void release();
    }

    public enum VER
    {
        PHONE,
        F8,
        F9
    }

    /**
     * Publisher indexes its channels by ordinal, so KEY_CH_0 to KEY_CH_9 must stay consecutive.
     */
    public enum KEY
    {
        KEY_AV_HD,
        KEY_AV_LD,
        KEY_CH_0,
        KEY_CH_1,
        KEY_CH_2,
        KEY_CH_3,
        KEY_CH_4,
        KEY_CH_5,
        KEY_CH_6,
        KEY_CH_7,
        KEY_CH_8,
        KEY_CH_9
    }

    /**
     * One output stream: url, and the pipes (KEY_AV_HD or KEY_AV_LD) its video and audio come from.
     */
    public static class WriterDesc
    {
        public String url;
        public KEY videoMode;
        public KEY audioMode;
        public int delaySec;
    }

    public static class AudioDesc
    {
        public int channels;
        public int sampleRate;
        public int bps;
        /**
         * Format code read by mimeType(): 4097 for AAC.
         */
        public int fmt;

        /**
         * bps is not checked. fmt 4097 with 1 channel at 16000 Hz is valid at any bps, while fmt 0
         * is invalid because mimeType(0) is null.
         */
        public boolean is_valid()
        {
            return mimeType(fmt) != null && channels > 0 && sampleRate > 0;
        }

        /**
         * The config string handed to the writer, e.g. "mime=audio/mp4a-latm;channels=1;rate=16000;bps=32000".
         */
        @Override
        public String toString()
        {
            return "mime=" + mimeType(fmt) + ";channels=" + channels + ";rate=" + sampleRate + ";bps=" + bps;
        }
    }

    public static class VideoDesc
    {
        public int width;
        public int height;
        public int bps;
        public int fps;
        /**
         * Format code read by mimeType(): 8193 for H.264.
         */
        public int fmt;

        public boolean is_valid()
        {
            return mimeType(fmt) != null && width > 0 && height > 0;
        }

        /**
         * Copies all five fields, so the two objects share nothing afterwards.
         */
        public void copy(VideoDesc d)
        {
            width = d.width;
            height = d.height;
            bps = d.bps;
            fps = d.fps;
            fmt = d.fmt;
        }

        /**
         * Overrides Object.clone() without calling super.clone(), so VideoDesc needs no Cloneable
         * and throws no CloneNotSupportedException.
         */
        @Override
        public VideoDesc clone()
        {
            VideoDesc d = new VideoDesc();
            d.copy(this);
            return d;
        }

        /**
         * The config string handed to the writer, e.g. "mime=video/avc;width=640;height=360;bps=230400;fps=0".
         */
        @Override
        public String toString()
        {
            return "mime=" + mimeType(fmt) + ";width=" + width + ";height=" + height + ";bps=" + bps + ";fps=" + fps;
        }
    }

    /**
     * Starts the GL looper. A second init without uninit first ends the running one.
     */
    public void init(Context ctx, VER ver)
    {
        if(m_looper != null) uninit();

        // Only the application context is kept, so the stored context does not hold on to an
        // Activity passed in.
        m_context = ctx.getApplicationContext();
        m_ver = ver;
        m_looper = new GL_Looper();
    }

    /**
     * Releases every live component, then ends the GL looper; destroy messages the components
     * posted to it still run before it quits.
     */
    public void uninit()
    {
        ArrayList<COM> coms;
        synchronized (m_coms)
        {
            // A copy taken under the lock is walked unlocked. A release() that calls remove() then
            // changes m_coms rather than the list being iterated, and other threads can add or
            // remove in the meantime.
            coms = new ArrayList<>(m_coms);
        }
        for(COM c : coms)
        {
            c.release();
        }

        GL_Looper looper = m_looper;
        // m_looper is cleared before the release, so get_looper() returns null from here on and
        // callers stop queueing new work.
        m_looper = null;
        if(looper != null && looper.get() != null) looper.release();
    }

    public GL_Looper get_looper()
    {
        return m_looper;
    }

    public Context get_context()
    {
        return m_context;
    }

    public Sound get_sound()
    {
        return m_sound;
    }

    public VER get_ver()
    {
        return m_ver;
    }

    public void add(COM c)
    {
        synchronized (m_coms)
        {
            // A component already present is not added twice, so a single remove() always takes it
            // out.
            if(!m_coms.contains(c)) m_coms.add(c);
        }
    }

    public void remove(COM c)
    {
        synchronized (m_coms)
        {
            // Removing a component that is not registered does nothing.
            m_coms.remove(c);
        }
    }

    public static long clock_ms()
    {
        // Milliseconds since boot, including deep sleep and unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    /**
     * 4097 is AAC and 8193 is H.264; any other format has no MIME type.
     */
    public static String mimeType(int fmt)
    {
        if(fmt == 4097) return MediaFormat.MIMETYPE_AUDIO_AAC;
        else if(fmt == 8193) return MediaFormat.MIMETYPE_VIDEO_AVC;
        else return null;
    }

    //  Media engine

    public static void native_release(long h)
    {
        MediaEngine.release(h);
    }

    public static long native_writer_create(String url, String adesc, String vdesc, int delaySec)
    {
        return MediaEngine.writer_create(url, adesc, vdesc, delaySec);
    }

    public static void native_writer_input(long wr, long frame)
    {
        MediaEngine.writer_input(wr, frame);
    }

    public static boolean native_writer_get_stat(long wr, int[] s)
    {
        return MediaEngine.writer_get_stat(wr, s);
    }

    public static long native_frame_builder()
    {
        return MediaEngine.frame_builder();
    }

    public static long native_frame_make(long builder, int fmt, ByteBuffer data, int size, long pts_ms, int flags)
    {
        return MediaEngine.frame_make(builder, fmt, data, size, pts_ms, flags);
    }

    public static long native_play_create(Surface surface)
    {
        return MediaEngine.play_create(surface);
    }

    public static boolean native_play_load(long h, String url)
    {
        return MediaEngine.play_load(h, url);
    }

    public static void native_play_set_gain(long h, int gain)
    {
        MediaEngine.play_set_gain(h, gain);
    }

    public static void native_play_set_mixing(long h, boolean mixing)
    {
        MediaEngine.play_set_mixing(h, mixing);
    }

    public static void native_play_set_low_delay(long h, int mode)
    {
        MediaEngine.play_set_low_delay(h, mode);
    }

    public static int native_play_get_volume(long h)
    {
        return MediaEngine.play_get_volume(h);
    }

    public static int native_play_get_resolution(long h)
    {
        return MediaEngine.play_get_resolution(h);
    }

    public static boolean native_play_get_stat(long h, int[] s)
    {
        return MediaEngine.play_get_stat(h, s);
    }

    public static long native_playback_create(int mode)
    {
        return MediaEngine.playback_create(mode);
    }

    public static void native_playback_reset(long h)
    {
        MediaEngine.playback_reset(h);
    }

    public static void native_playback_write(long h, ByteBuffer pcm, int samples, long ts_ms, int flags)
    {
        MediaEngine.playback_write(h, pcm, samples, ts_ms, flags);
    }

    public static void native_playback_set_vol(long h, int vol)
    {
        MediaEngine.playback_set_vol(h, vol);
    }

    public static int native_playback_buffered(long h)
    {
        return MediaEngine.playback_buffered(h);
    }

    public static long native_playback_timestamp(long h)
    {
        return MediaEngine.playback_timestamp(h);
    }

    /**
     * Guarded by synchronizing on itself in add(), remove() and uninit().
     */
    private final ArrayList<COM> m_coms = new ArrayList<>();
    /**
     * Created with the instance, so get_sound() never returns null.
     */
    private final Sound m_sound = new Sound();
    /**
     * volatile because other threads read it through get_looper() while init() and uninit() change
     * it.
     */
    private volatile GL_Looper m_looper;
    private Context m_context;
    private VER m_ver;
}
