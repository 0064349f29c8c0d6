/*
 * Takes GL video textures and PCM audio, encodes them in two pipelines (a high-quality one and a
 * low-quality one), wraps each encoded buffer in a native frame, and fans that frame out to up to
 * ten push channels. The high-quality pipeline also feeds an optional MP4 recording, a GB28181
 * push and an external listener. setup(key, conf) configures a pipeline with a VideoDesc or
 * AudioDesc, or binds a channel's native writer to a video pipeline and an audio pipeline.
 * startEncoder then builds the codecs from those configs. Each pipeline's channel lists have their
 * own locks, the MP4 writer is guarded by m_mp4_lock, and channel configuration and stats share
 * the Publisher monitor.
 */
package com.fenrelor;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;

import com.server.GB28181;

import java.nio.ByteBuffer;
import java.util.ArrayList;

@SuppressWarnings("all")
/**
 * 音视频编码，对多个推流做分发
 */
public class Publisher implements LiveSdk.COM{

    /**
     * 编码结果监听
     */
    public interface EncoderListener{
        /**
         * Called only for the HD pipeline, with the raw encoder output, just before the same
         * buffer is turned into a native frame and distributed.
         */
        void onEncoded(AudioEncoder enc, ByteBuffer stream, MediaCodec.BufferInfo info);
        void onEncoded(VideoEncoder enc, ByteBuffer stream, MediaCodec.BufferInfo info);
    }

    /**
     * Filled by get_stat from the first six slots of the native stat array, in field order.
     */
    public static class STAT{
        public int fps;
        public int Bps;

        public int width;
        public int height;

        public int buffered;
        public int delay;
    }

    public boolean get_stat(LiveSdk.KEY key, Publisher.STAT s){
        // The channel index is measured from KEY_CH_0, so KEY_CH_3 gives 3; keys that fall outside
        // the ten channel slots return false.
        int index = key.ordinal() - LiveSdk.KEY.KEY_CH_0.ordinal();
        if(index>=0 && index<m_ch.length){
            // The native call gets eight slots, but only the first six are copied out into STAT.
            int[] ks = new int[]{ 0, 0, 0, 0, 0, 0, 0, 0 };
            boolean ok;
            // Held on the Publisher monitor so a stat read cannot overlap setup(key), which
            // releases and replaces the writer under the same lock.
            synchronized (this){
                ok = m_ch[index].get_stat(ks);
            }
            if(ok){
                s.fps = ks[0];
                s.Bps = ks[1];
                s.width = ks[2];
                s.height = ks[3];
                s.buffered = ks[4];
                s.delay = ks[5];
                return true;
            }
        }
        return false;
    }

    // 推流通道
    private class Channel
    {
        /**
         * Native writer handle; 0 means the channel is unconfigured, which is what isEmpty
         * reports.
         */
        private long m_wr;
        private AvPipe m_vid;
        private AvPipe m_aud;

        Channel()
        {
            m_wr = 0;
        }

        boolean isEmpty()
        {
            return m_wr == 0;
        }

        /**
         * Always detaches from the previous pipelines and frees the old writer first, so a null
         * conf or a null url leaves the channel empty and returns true.
         */
        boolean setup(Object conf){
            if(m_aud != null){
                m_aud.remove_audio_ch(this);
                m_aud = null;
            }
            if(m_vid != null){
                m_vid.remove_video_ch(this);
                m_vid = null;
            }
            if(m_wr != 0) {
                LiveSdk.native_release(m_wr);
                m_wr = 0;
            }
            if(conf == null){
                return true;
            }

            if(conf instanceof LiveSdk.WriterDesc){
                LiveSdk.WriterDesc wr = (LiveSdk.WriterDesc)conf;

                if(wr.url == null){
                    return true;
                }else{
                    // Both modes must name a pipeline (KEY_AV_HD or KEY_AV_LD). Video and audio
                    // may come from different pipelines, for example HD video with LD audio.
                    AvPipe vd = getAV(wr.videoMode);
                    AvPipe ad = getAV(wr.audioMode);

                    if(vd == null || ad == null) return false;
                    else{
                        String adesc = (ad != null) ? ad.get_audio_config().toString():null;
                        String vdesc = (vd != null) ? vd.get_video_config().toString():null;

                        // The pipelines' current codec configs are passed to the writer as
                        // strings, so AvPipe.setup should already have filled them.
                        long wr_p = LiveSdk.native_writer_create(wr.url, adesc, vdesc, wr.delaySec);
                        if( wr_p == 0 ) return false;
                        else{
                            // The channel joins the pipelines' lists only after the writer exists,
                            // so encoder callbacks reach it only once it has a valid handle.
                            m_wr = wr_p;
                            m_aud = ad;
                            m_vid = vd;
                            if(ad != null) ad.add_audio_ch(this);
                            if(vd != null) vd.add_video_ch(this);
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * The caller still owns the frame and releases it after every consumer has written it.
         */
        void write(long frame){
            LiveSdk.native_writer_input(m_wr, frame);
        }

        boolean get_stat(int[] s){
            return LiveSdk.native_writer_get_stat(m_wr, s);
        }
    }

    // 音视频输入管道
    private class AvPipe implements AudioEncoder.Callback, VideoEncoder.Callback
    {
        /**
         * HD mode enables the encoder listener, MP4 recording and, when the SDK version allows it,
         * GB28181 push.
         */
        final boolean hd_mode;
        final boolean push_gb28181;

        // 编码配置
        final LiveSdk.AudioDesc m_audio_conf = new LiveSdk.AudioDesc();
        final LiveSdk.VideoDesc m_video_conf = new LiveSdk.VideoDesc();

        final AudioEncoder m_audio_encoder;
        final VEncoder m_video_encoder;

        /**
         * Set only by the video channel list, yet it gates both the audio offer and the video
         * offer.
         */
        private volatile boolean m_have_jobs = false;

        /**
         * Native frame builder; release sets it to 0 under this pipe's monitor, and the video
         * callback checks it under the same lock.
         */
        private long m_builder;
        final ArrayList<Channel> m_audio_chs;
        final ArrayList<Channel> m_video_chs;

        AvPipe(int ac, int sample_rate_hz, int abps, boolean hd)
        {
            m_audio_conf.channels = ac;
            m_audio_conf.sampleRate = sample_rate_hz;
            m_audio_conf.bps = abps;
            // The audio format code is fixed here, while the video format comes from the VideoDesc
            // copied in setup.
            m_audio_conf.fmt = 4097;

            m_audio_chs = new ArrayList<Channel>(10);
            m_video_chs = new ArrayList<Channel>(10);
            m_builder = LiveSdk.native_frame_builder();

            hd_mode = hd;
            push_gb28181 = hd && have_gb28181;

            m_audio_encoder = new AudioEncoder(this);
            m_video_encoder = new VEncoder(this);
        }

        void release()
        {
            // Clears the job flag first so new offers stop, then resets the encoders, and only
            // then frees the builder under the lock an in-flight video callback holds.
            m_have_jobs = false;
            m_audio_encoder.reset();
            m_video_encoder.reset();
            synchronized (this){
                LiveSdk.native_release(m_builder); m_builder = 0;
            }

            synchronized (m_video_chs){
                m_video_chs.clear();
            }
            synchronized (m_audio_chs){
                m_audio_chs.clear();
            }
        }

        LiveSdk.VideoDesc get_video_config(){
            return m_video_conf;
        }

        LiveSdk.AudioDesc get_audio_config(){
            return m_audio_conf;
        }

        void add_audio_ch(Channel c){
            synchronized (m_audio_chs){
                if(m_audio_chs.contains(c)) return;
                m_audio_chs.add(c);
            }
        }
        void remove_audio_ch(Channel c){
            synchronized (m_audio_chs){
                m_audio_chs.remove(c);
            }
        }

        void add_video_ch(Channel c){
            synchronized (m_video_chs){
                if(m_video_chs.contains(c)) return;
                m_video_chs.add(c);
                // Adding a video channel turns encoding on; audio channels alone never set this
                // flag.
                m_have_jobs = true;
            }
        }
        void remove_video_ch(Channel c){
            synchronized (m_video_chs){
                m_video_chs.remove(c);
                // When the last video channel leaves, encoding stops being requested and the video
                // encoder is flushed.
                m_have_jobs = m_video_chs.size()>0;
                if(!m_have_jobs) {
                    m_video_encoder.flush();
                }
            }
        }

        void start_encoder()
        {
            // Nothing starts unless both configs are valid. The AAC bitrate is capped, so a
            // requested 192000 becomes 128000, while the HD default of 68000 passes unchanged.
            if(m_video_conf.is_valid() && m_audio_conf.is_valid()) {
                m_video_encoder.start(m_video_conf);
                m_audio_encoder.start(MediaFormat.MIMETYPE_AUDIO_AAC, m_audio_conf.channels,
                        m_audio_conf.sampleRate, Math.min(m_audio_conf.bps, 128000));
            }
        }

        void end_encoder()
        {
            m_audio_encoder.reset();
            m_video_encoder.reset();
        }

        void flush(){ m_video_encoder.flush(); }

        /**
         * A null conf zeroes both bitrates. A VideoDesc is copied whole, but from an AudioDesc
         * only the bitrate is taken, because channels and sample rate stay as the constructor set
         * them. The changes apply at the next start_encoder.
         */
        boolean setup(Object conf)
        {
            if(conf == null){
                m_video_conf.bps = 0;
                m_audio_conf.bps = 0;
                return true;
            }

            if(conf instanceof LiveSdk.VideoDesc){
                LiveSdk.VideoDesc v = (LiveSdk.VideoDesc)conf;
                m_video_conf.copy(v);
                return true;
            }
            else if(conf instanceof LiveSdk.AudioDesc){
                LiveSdk.AudioDesc a = (LiveSdk.AudioDesc)conf;
                m_audio_conf.bps = a.bps;
                return true;
            }
            else return false;
        }

        boolean is_recording(){
            // Recording counts only for the HD pipeline and only while an MP4 writer is open.
            return hd_mode && m_mp4_writer != 0;
        }

        // 编码并分发视频数据
        public void offer(GL gl, GL_Texture frame, long pts_ms)
        {
            // Video is also encoded with no channels attached when GB28181 push is on. The
            // millisecond timestamp is multiplied by 1000, so 40 becomes 40000.
            if(m_have_jobs || is_recording() || push_gb28181) {
                m_video_encoder.offer(gl, frame, pts_ms * 1000);
            }
        }

        // 编码并分发音频数据
        public void offer(ByteBuffer pcm, long pts_ms)
        {
            // Unlike video, audio has no GB28181 condition.
            if(m_have_jobs || is_recording()) {
                m_audio_encoder.offer(pcm, pts_ms * 1000);
            }
        }

        @Override
        public void onOutput(AudioEncoder enc, ByteBuffer stream, MediaCodec.BufferInfo info) {

            if(hd_mode && encoder_listener != null){
                encoder_listener.onEncoded(enc, stream, info);
            }

            // The timestamp is divided back to milliseconds (40000 becomes 40), and only info.size
            // bytes of the stream are wrapped.
            long frame = LiveSdk.native_frame_make(m_builder, m_audio_conf.fmt, stream, info.size,
                    info.presentationTimeUs/1000, info.flags);
            if(frame != 0)
            {
                // Every audio channel writes the same frame, which is released exactly once after
                // all consumers, including the MP4 writer.
                synchronized (m_audio_chs){
                    for(Channel c : m_audio_chs){
                        c.write(frame);
                    }
                }
                if(hd_mode) writeMP4(frame);
                LiveSdk.native_release(frame);
            }
        }

        @Override
        public void onOutput(VideoEncoder enc, ByteBuffer stream, MediaCodec.BufferInfo info) {

            if(hd_mode && encoder_listener != null){
                encoder_listener.onEncoded(enc, stream, info);
            }

            long frame;
            // Synchronized with release so the builder cannot be freed in the middle of
            // native_frame_make.
            synchronized (this){
                frame = (m_builder == 0) ? 0 : LiveSdk.native_frame_make(m_builder, m_video_conf.fmt, stream, info.size,
                        info.presentationTimeUs/1000, info.flags);
            }
            if(frame != 0)
            {
                synchronized (m_video_chs){
                    for(Channel c : m_video_chs){
                        c.write(frame);
                    }
                }

                if(push_gb28181) GB28181.instance.push(frame);
                if(hd_mode) writeMP4(frame);
                LiveSdk.native_release(frame);
            }
        }
    }

    /**
     * Wraps VideoEncoder so that codec creation and release run on the GL looper thread, through
     * its Handler.
     */
    private class VEncoder implements Handler.Callback {
        final int MSG_SETUP = 1;

        private final VideoEncoder.Callback _callback;
        private volatile VideoEncoder _codec;
        private final Handler _handler;

        VEncoder(VideoEncoder.Callback cb){
            _callback = cb;
            _handler = new Handler(LiveSdk.instance.get_looper().get(), this);
        }

        MediaFormat getOutputFormat(){
            if(_codec == null) return null;
            else return _codec.getOutputFormat();
        }

        void setup(Object conf){
            // Any existing codec is released first. A new one is created only when bitrate, width
            // and height are all positive, and a construction failure leaves _codec null, so
            // offers are then dropped.
            if(_codec != null) {
                _codec.release();
                _codec = null;
            }
            if (conf != null) {
                LiveSdk.VideoDesc desc = (LiveSdk.VideoDesc)conf;
                if(desc.bps > 0 && desc.width > 0 && desc.height > 0) {
                    try{
                        _codec = new VideoEncoder(desc.width, desc.height, desc.bps, desc.fps, LiveSdk.mimeType(desc.fmt), _callback);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        void reset(){ start(null); }

        boolean start(LiveSdk.VideoDesc conf)
        {
            // The config is cloned so later edits to the pipeline's m_video_conf cannot change a
            // setup that is still waiting in the queue.
            if(conf != null) conf = conf.clone();
            GL_Looper wk_loop = LiveSdk.instance.get_looper();
            // Without a looper the codec is torn down on the calling thread, and the call succeeds
            // only if a reset (null conf) was requested.
            if(wk_loop == null || wk_loop.get() == null){
                setup(null);
                return conf == null;
            }
            // Runs setup directly on the looper thread; from any other thread it posts MSG_SETUP,
            // so the codec changes later and not at once.
            if(wk_loop.get().isCurrentThread()) setup(conf);
            else{
                Message msg = _handler.obtainMessage(MSG_SETUP, conf);
                _handler.sendMessage(msg);
            }
            return true;
        }

        // 编码并分发视频数据
        void offer(GL gl, GL_Texture frame, long pts_nano)
        {
            if(_codec != null) {
                _codec.offer(gl, frame, pts_nano);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == MSG_SETUP) {
                setup(msg.obj);
            }
            // Returning true marks every message as handled, including ones with an unknown what.
            return true;
        }

        void flush(){
            if(_codec != null) _codec.flush();
        }
    }

    private final AvPipe m_ld;
    private final AvPipe m_hd;

    /**
     * Cleared in release so that later setup calls are refused.
     */
    private volatile boolean m_running;

    /**
     * GB28181 push is available only on the F8 and F9 SDK versions.
     */
    private final boolean have_gb28181;

    // MP4录制
    private long m_mp4_writer;
    /**
     * Guards m_mp4_writer between startRecord and the encoder callbacks, which run on other
     * threads.
     */
    private final Object m_mp4_lock;

    private EncoderListener encoder_listener;

    // 接收编码数据
    private void writeMP4(long frame) {

        // HD audio frames and HD video frames both go into this single writer.
        synchronized (m_mp4_lock){
            if(m_mp4_writer != 0){
                LiveSdk.native_writer_input(m_mp4_writer, frame);
            }
        }
    }

    /**
     * Only the two pipeline keys map to a pipeline; any other key yields null, which makes
     * Channel.setup fail.
     */
    private AvPipe getAV(LiveSdk.KEY key){
        if(key == LiveSdk.KEY.KEY_AV_HD) return m_hd;
        else if(key == LiveSdk.KEY.KEY_AV_LD) return m_ld;
        return null;
    }

    /**
     * 输入管线
     */
    public Publisher()
    {
        m_running = false;
        m_mp4_writer = 0;
        m_mp4_lock = new Object();

        // Registered with LiveSdk here; release removes it again.
        LiveSdk.instance.add(this);

        LiveSdk.VER ver = LiveSdk.instance.get_ver();

        // Must be set before the HD pipeline is built, because AvPipe reads have_gb28181 in its
        // constructor.
        have_gb28181 = (ver == LiveSdk.VER.F8 || ver == LiveSdk.VER.F9);

        // 低清管道
        m_ld = new AvPipe(1, 16000, 32000, false);

        // 高清管道
        m_hd = new AvPipe(2, 48000, 68000, true);

        // 初始化通道
        for(int i=0; i<m_ch.length; i++){
            m_ch[i] = new Channel();
        }

        m_running = true;
    }

    /**
     * 开始编码
     */
    public void startEncoder(EncoderListener listener)
    {
        // The listener is set before the encoders start so it sees the first outputs.
        encoder_listener = listener;
        m_hd.start_encoder();
        m_ld.start_encoder();
    }

    public void endEncoder()
    {
        m_hd.end_encoder();
        m_ld.end_encoder();
    }

    public void flushEncoder()
    {
        m_hd.flush();
        m_ld.flush();
    }

    public boolean startRecord(String filePath){
        synchronized (m_mp4_lock){
            // Any open recording is closed first; a null path only stops recording. Unlike channel
            // writers, the MP4 writer is created without codec descriptions.
            if(m_mp4_writer != 0){
                LiveSdk.native_release(m_mp4_writer);
                m_mp4_writer = 0;
            }
            if(filePath == null) return true;
            else{
                m_mp4_writer = LiveSdk.native_writer_create(filePath, null, null, 0);
                if(m_mp4_writer == 0) return false;
                else return true;
            }
        }
    }

    /**
     * Ten channels, addressed by KEY_CH_0 through KEY_CH_9.
     */
    private final Channel[] m_ch = new Channel[10];

    public boolean isEmptyCH(LiveSdk.KEY ch){
        int n = ch.ordinal();
        // A key outside the channel range returns false, so it reads as not empty.
        if(n < LiveSdk.KEY.KEY_CH_0.ordinal() || n > LiveSdk.KEY.KEY_CH_9.ordinal()) return false;
        else{
            return m_ch[n-LiveSdk.KEY.KEY_CH_0.ordinal()].isEmpty();
        }
    }

    public boolean setup(LiveSdk.KEY key, Object conf){
        // All configuration is serialized on the Publisher monitor, shared with get_stat and with
        // channel teardown in release.
        synchronized (this){
            if(!m_running) return false;
            else if(key == LiveSdk.KEY.KEY_AV_HD) return m_hd.setup(conf);
            else if(key == LiveSdk.KEY.KEY_AV_LD) return m_ld.setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_0) return m_ch[0].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_1) return m_ch[1].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_2) return m_ch[2].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_3) return m_ch[3].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_4) return m_ch[4].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_5) return m_ch[5].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_6) return m_ch[6].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_7) return m_ch[7].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_8) return m_ch[8].setup(conf);
            else if(key == LiveSdk.KEY.KEY_CH_9) return m_ch[9].setup(conf);
            else return false;
        }
    }

    /**
     * COM 销毁
     */
    @Override
    public void release(){
        // Clearing the flag first makes concurrent setup calls fail. The pipelines are released
        // before the channels, so their lists are already empty when each channel frees its
        // writer.
        m_running = false;
        LiveSdk.instance.remove(this);

        m_hd.release();
        m_ld.release();

        synchronized (this){
            for(int i=0; i<m_ch.length; i++){
                m_ch[i].setup(null);
            }
        }
        
        // 录制在release中结束
        startRecord(null);
    }

    /**
     * 输入理想图像
     * @param sh  显示上下文
     * @param tex 显示纹理
     * @param pts_ms 时间戳
     */
    public void input(GL sh, GL_Texture tex, long pts_ms)
    {
        // The same texture goes to both pipelines, and each one decides for itself whether to
        // encode it.
        m_hd.offer(sh, tex, pts_ms);
        m_ld.offer(sh, tex ,pts_ms);
    }

    /**
     * 输入理想语音数据
     * @param mode  1 为低清管道，其余为高清管道
     * @param sam   sample
     * @param pts_ms    时间戳
     */
    public void input(int mode, ByteBuffer sam, long pts_ms)
    {
        if(mode == 1) m_ld.offer(sam, pts_ms);
        else m_hd.offer(sam, pts_ms);
    }
}
