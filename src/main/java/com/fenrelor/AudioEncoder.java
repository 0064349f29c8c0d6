/*
 * Encodes 16-bit PCM to AAC-LC with a MediaCodec held between start() and reset(). offer() spreads
 * the samples over codec input buffers and stamps each one with a time derived from its byte
 * offset. drain() then passes every ready output buffer to the Callback before offer() returns.
 * The public methods all lock the object, so offer() never overlaps start() or reset(). Any codec
 * error ends in reset(), after which offer() drops everything until start() runs again.
 */
package com.fenrelor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * PCM (16-bit) to AAC through MediaCodec. offer() queues the samples and hands every encoded
 * buffer, codec config included, to the callback on the calling thread.
 */
public class AudioEncoder
{
    public interface Callback
    {
        void onOutput(AudioEncoder enc, ByteBuffer stream, MediaCodec.BufferInfo info);
    }

    public AudioEncoder(Callback cb)
    {
        m_callback = cb;
    }

    /**
     * A codec that cannot be made is logged, and offer() then drops the samples.
     */
    public synchronized void start(String mime,int ch,int rate,int bps)
    {
        reset();
        MediaCodec codec = null;
        try
        {
            MediaFormat format = MediaFormat.createAudioFormat(mime,rate,ch);
            format.setInteger(MediaFormat.KEY_BIT_RATE,bps);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE,MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            // Each input buffer holds at most 16384 bytes, so a longer pcm spans several buffers
            // in offer().
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,16384);
            codec = MediaCodec.createEncoderByType(mime);
            codec.configure(format,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            // The fields are set only once the codec has started. A failed start leaves m_codec
            // null, since reset() already cleared it, and offer() then does nothing.
            m_codec = codec;
            m_ch = ch;
            m_rate = rate;
        }
        catch (Exception e)
        {
            Log.e(TAG,"start "+mime+" "+ch+"x"+rate+" "+bps,e);
            if(codec!=null) codec.release();
        }
    }

    /**
     * pcm is read from its position to its limit and left as it was.
     */
    public synchronized void offer(ByteBuffer pcm,long pts_us)
    {
        if(m_codec==null) return;
        try
        {
            // Working on a duplicate moves only its own position, which leaves pcm untouched and
            // keeps pcm.position() as the origin for the timestamps.
            ByteBuffer src = pcm.duplicate();
            while(src.hasRemaining())
            {
                int index = m_codec.dequeueInputBuffer(10000);
                //  No free input buffer: the rest of these samples is dropped
                if(index<0) break;
                ByteBuffer in = m_codec.getInputBuffer(index);
                in.clear();
                int n = Math.min(in.remaining(),src.remaining());
                ByteBuffer part = src.duplicate();
                part.limit(part.position()+n);
                in.put(part);
                // Frames already queued are the bytes consumed divided by 2 bytes times the
                // channel count. With 2 channels at 44100 Hz and 4096 bytes consumed, frames is
                // 1024 and the buffer is stamped pts_us+23219 (integer division).
                long frames = (src.position()-pcm.position())/(2L*m_ch);
                src.position(src.position()+n);
                m_codec.queueInputBuffer(index,0,n,pts_us+frames*1000000L/m_rate,0);
            }
            // Output is drained once per offer, after all input is queued. Nothing is waited for,
            // so output trails input by the codec's own delay.
            drain();
        }
        catch (Exception e)
        {
            Log.e(TAG,"offer",e);
            reset();
        }
    }

    public synchronized void reset()
    {
        if(m_codec!=null)
        {
            // stop() may throw on a codec in an error state; release() still runs so the codec is
            // freed.
            try{m_codec.stop();}catch (Exception ignored){}
            m_codec.release();
            m_codec = null;
        }
    }

    private void drain()
    {
        while(true)
        {
            // A timeout of 0 never blocks. m_info is reused for every buffer, so the callback must
            // read it before returning.
            int index = m_codec.dequeueOutputBuffer(m_info,0);
            if(index==MediaCodec.INFO_TRY_AGAIN_LATER) break;
            //  Format or buffer changes
            if(index<0) continue;

            ByteBuffer out = m_codec.getOutputBuffer(index);
            if(out!=null && m_info.size>0)
            {
                out.position(m_info.offset);
                out.limit(m_info.offset+m_info.size);
                m_callback.onOutput(this,out,m_info);
            }
            // The buffer goes back to the codec right after the callback, so a callback that keeps
            // the data must copy it first.
            m_codec.releaseOutputBuffer(index,false);
        }
    }

    private static final String TAG = "AudioEncoder";
    private final Callback m_callback;
    private final MediaCodec.BufferInfo m_info = new MediaCodec.BufferInfo();
    private MediaCodec m_codec;
    private int m_ch;
    private int m_rate;
}
