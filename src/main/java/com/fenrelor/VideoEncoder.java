/*
 * Turns offered textures into encoded video by drawing each one into a window surface made over
 * the codec's input surface. The constructor needs a current GL on its thread and leaves the codec
 * started. offer() makes that surface current, draws, stamps the time and swaps, then hands out
 * whatever output is ready; flush() does the same handing out and adds a key-frame request. All
 * public methods lock the instance, and release() undoes whatever the constructor got done.
 */
package com.fenrelor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Textures to H.264 (or the given MIME type) through MediaCodec's input surface. It is made, fed
 * and released on a GL thread: offer() draws the texture into the codec's surface and hands the
 * encoded buffers to the callback.
 */
public class VideoEncoder
{
    public interface Callback
    {
        /**
         * stream is the codec's own buffer, limited to the encoded bytes, and is given back to the
         * codec as soon as this returns. info is one object reused on every call, so read or copy
         * both here.
         */
        void onOutput(VideoEncoder enc, ByteBuffer stream, MediaCodec.BufferInfo info);
    }

    /**
     * fps 0 or less encodes at 30. Throws when the codec or its surface cannot be made.
     */
    public VideoEncoder(int w,int h,int bps,int fps,String mime,Callback cb) throws Exception
    {
        GL gl = GL.current();
        if(gl==null) throw new IllegalStateException("no GL on this thread");

        m_callback = cb;
        m_width = w;
        m_height = h;

        MediaFormat format = MediaFormat.createVideoFormat(mime,w,h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE,bps);
        format.setInteger(MediaFormat.KEY_FRAME_RATE,fps>0?fps:30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,1);

        m_codec = MediaCodec.createEncoderByType(mime);
        try
        {
            m_codec.configure(format,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
            m_input = m_codec.createInputSurface();
            m_codec.start();
            m_surface = gl.createWindowSurface(m_input);
            if(m_surface==EGL14.EGL_NO_SURFACE) throw new IllegalStateException("no window surface for the codec");
        }
        catch (Exception e)
        {
            // Frees whatever was made before the failure, then rethrows it.
            release();
            throw e;
        }
    }

    /**
     * Draws frame, fitted to the encoder's size, as the picture at pts_us.
     */
    public synchronized void offer(GL gl,GL_Texture frame,long pts_us)
    {
        if(m_codec==null || frame==null) return;
        // If that surface cannot be made current, the frame is dropped without an error.
        if(!gl.makeCurrent(m_surface,m_surface)) return;

        GLES20.glViewport(0,0,m_width,m_height);
        GL.clearColor(0.0f,0.0f,0.0f);
        gl.getVertexCoors(m_vert_coors);
        int wh = frame.rotate(0,m_tex_coors);
        GL.center(m_vert_coors,wh>>16,wh&0xFFFF,m_width,m_height);
        frame.render(gl,m_vert_coors,m_tex_coors);
        // EGL takes nanoseconds, so a pts_us of 33333 becomes 33333000.
        EGLExt.eglPresentationTimeANDROID(EGL14.eglGetCurrentDisplay(),m_surface,pts_us*1000);
        gl.swapBuffers(m_surface);

        try
        {
            drain();
        }
        catch (Exception e)
        {
            Log.e(TAG,"offer",e);
        }
    }

    /**
     * Hands out what the codec holds and asks for a key frame next, so a stream joining later
     * starts on one.
     */
    public synchronized void flush()
    {
        if(m_codec==null) return;
        try
        {
            drain();
            Bundle b = new Bundle();
            b.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME,0);
            m_codec.setParameters(b);
        }
        catch (Exception e)
        {
            Log.e(TAG,"flush",e);
        }
    }

    public synchronized MediaFormat getOutputFormat()
    {
        // Null until drain() has seen INFO_OUTPUT_FORMAT_CHANGED during some offer() or flush().
        return m_format;
    }

    public synchronized void release()
    {
        // Destroying the window surface needs a current GL on this thread; without one, the
        // reference is only dropped.
        if(m_surface!=null && GL.current()!=null) GL.current().destroySurface(m_surface);
        m_surface = null;
        if(m_codec!=null)
        {
            // stop() can throw when start() never ran; release() goes ahead regardless.
            try{m_codec.stop();}catch (Exception ignored){}
            m_codec.release();
            m_codec = null;
        }
        if(m_input!=null)
        {
            m_input.release();
            m_input = null;
        }
    }

    private void drain()
    {
        while(true)
        {
            // Timeout 0 never blocks: only buffers that are ready now go out, and later ones wait
            // for the next offer() or flush().
            int index = m_codec.dequeueOutputBuffer(m_info,0);
            if(index==MediaCodec.INFO_TRY_AGAIN_LATER) break;
            if(index==MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) m_format = m_codec.getOutputFormat();
            // Status codes, including the format change just stored, carry no data.
            if(index<0) continue;

            ByteBuffer out = m_codec.getOutputBuffer(index);
            if(out!=null && m_info.size>0)
            {
                out.position(m_info.offset);
                out.limit(m_info.offset+m_info.size);
                m_callback.onOutput(this,out,m_info);
            }
            // Released whether or not it was passed on, so the codec gets every output buffer
            // back.
            m_codec.releaseOutputBuffer(index,false);
        }
    }

    private static final String TAG = "VideoEncoder";
    private final Callback m_callback;
    private final MediaCodec.BufferInfo m_info = new MediaCodec.BufferInfo();
    private final int m_width;
    private final int m_height;
    private final float[] m_vert_coors = new float[8];
    private final float[] m_tex_coors = new float[8];
    private MediaCodec m_codec;
    private Surface m_input;
    private EGLSurface m_surface;
    private MediaFormat m_format;
}
