// Stand-in for the native media engine behind com.fenrelor.LiveSdk's native_* calls (stream writers, stream
// players, audio playback), a native library that cannot be had. Writers take frames and count them, players
// keep the loaded URL and whether they play, playback buffers PCM and plays it out in real time. Nothing goes
// to the network or to a device.
package com.fenrelor.engine;

import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaEngine {

    private static final AtomicLong next = new AtomicLong(1);
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();

    private static long put(Object o) {
        long h = next.getAndIncrement();
        objects.put(h, o);
        return h;
    }

    private static <T> T get(long h, Class<T> type) {
        Object o = objects.get(h);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    private static long now_ms() {
        return System.nanoTime() / 1000000;
    }

    public static void release(long h) {
        objects.remove(h);
    }

    // Frames

    private static final class Frame {
        int fmt;
        byte[] data;
        long pts;
        int flags;
    }

    public static long frame_builder() {
        return put(new Object());
    }

    public static long frame_make(long builder, int fmt, ByteBuffer data, int size, long pts_ms, int flags) {
        if (!objects.containsKey(builder) || data == null || size <= 0) return 0;
        Frame f = new Frame();
        f.fmt = fmt;
        f.data = new byte[size];
        data.duplicate().get(f.data);
        f.pts = pts_ms;
        f.flags = flags;
        return put(f);
    }

    // Writers

    private static final class Writer {
        String url;
        int width, height, delaySec;
        long frames, bytes, videoFrames, startMs = -1;
    }

    public static long writer_create(String url, String adesc, String vdesc, int delaySec) {
        if (url == null || url.isEmpty()) return 0;
        Writer w = new Writer();
        w.url = url;
        w.width = value(vdesc, "width");
        w.height = value(vdesc, "height");
        w.delaySec = delaySec;
        return put(w);
    }

    private static int value(String desc, String key) {
        if (desc == null) return 0;
        for (String kv : desc.split(";")) {
            if (kv.startsWith(key + "=")) {
                try { return Integer.parseInt(kv.substring(key.length() + 1)); } catch (NumberFormatException e) { return 0; }
            }
        }
        return 0;
    }

    public static void writer_input(long wr, long frame) {
        Writer w = get(wr, Writer.class);
        Frame f = get(frame, Frame.class);
        if (w == null || f == null) return;
        synchronized (w) {
            if (w.startMs < 0) w.startMs = now_ms();
            w.frames++;
            w.bytes += f.data.length;
            if (f.fmt >= 8192) w.videoFrames++;   // video formats are 8192 and up (8193 = H.264)
        }
    }

    /** s: fps, bytes per second, width, height, buffered frames, delay ms, frames, bytes. */
    public static boolean writer_get_stat(long wr, int[] s) {
        Writer w = get(wr, Writer.class);
        if (w == null) return false;
        synchronized (w) {
            long ms = w.startMs < 0 ? 1 : Math.max(1, now_ms() - w.startMs);
            int[] v = {(int) (w.videoFrames * 1000 / ms), (int) (w.bytes * 1000 / ms), w.width, w.height, 0,
                    w.delaySec * 1000, (int) w.frames, (int) w.bytes};
            System.arraycopy(v, 0, s, 0, Math.min(v.length, s.length));
        }
        return true;
    }

    /** URLs of the writers that are open now. */
    public static List<String> writer_urls() {
        List<String> urls = new ArrayList<>();
        for (Object o : objects.values()) if (o instanceof Writer) urls.add(((Writer) o).url);
        return urls;
    }

    // Stream players: no stream is fetched, so no picture (resolution 0) and no sound level.

    private static final class Play {
        Surface surface;
        volatile String url;
        int gain, lowDelay;
        boolean mixing;
    }

    public static long play_create(Surface surface) {
        Play p = new Play();
        p.surface = surface;
        return put(p);
    }

    public static boolean play_load(long h, String url) {
        Play p = get(h, Play.class);
        if (p == null) return false;
        p.url = url;
        return true;
    }

    public static void play_set_gain(long h, int gain) {
        Play p = get(h, Play.class);
        if (p != null) p.gain = gain;
    }

    public static void play_set_mixing(long h, boolean mixing) {
        Play p = get(h, Play.class);
        if (p != null) p.mixing = mixing;
    }

    public static void play_set_low_delay(long h, int mode) {
        Play p = get(h, Play.class);
        if (p != null) p.lowDelay = mode;
    }

    public static int play_get_volume(long h) {
        return 0;
    }

    public static int play_get_resolution(long h) {
        return 0;
    }

    /** s: bytes per second, buffered frames. False when the player has nothing loaded. */
    public static boolean play_get_stat(long h, int[] s) {
        Play p = get(h, Play.class);
        if (p == null || p.url == null) return false;
        s[0] = 0;
        s[1] = 0;
        return true;
    }

    /** URLs the players are playing now. */
    public static List<String> playing_urls() {
        List<String> urls = new ArrayList<>();
        for (Object o : objects.values()) if (o instanceof Play && ((Play) o).url != null) urls.add(((Play) o).url);
        return urls;
    }

    // Audio playback: written PCM plays out in real time from the moment it is written.

    private static final class Playback {
        long endMs;     // when the buffered audio runs out
        long endTs;     // timestamp of the end of the last write
        int vol = 100;
    }

    public static long playback_create(int mode) {
        return put(new Playback());
    }

    public static void playback_reset(long h) {
        Playback p = get(h, Playback.class);
        if (p != null) synchronized (p) { p.endMs = 0; p.endTs = 0; }
    }

    /** flags: channel count in the top byte, sample rate in the low 24 bits. */
    public static void playback_write(long h, ByteBuffer pcm, int samples, long ts_ms, int flags) {
        Playback p = get(h, Playback.class);
        int rate = flags & 0xFFFFFF;
        if (p == null || rate <= 0 || samples <= 0) return;
        long ms = samples * 1000L / rate;
        synchronized (p) {
            long now = now_ms();
            if (p.endMs < now) p.endMs = now;
            p.endMs += ms;
            p.endTs = ts_ms + ms;
        }
    }

    public static void playback_set_vol(long h, int vol) {
        Playback p = get(h, Playback.class);
        if (p != null) p.vol = vol;
    }

    /** Milliseconds of audio still to play. */
    public static int playback_buffered(long h) {
        Playback p = get(h, Playback.class);
        if (p == null) return 0;
        synchronized (p) { return (int) Math.max(0, p.endMs - now_ms()); }
    }

    /** Timestamp of the audio playing now. */
    public static long playback_timestamp(long h) {
        Playback p = get(h, Playback.class);
        if (p == null) return 0;
        synchronized (p) { return p.endTs - Math.max(0, p.endMs - now_ms()); }
    }
}
