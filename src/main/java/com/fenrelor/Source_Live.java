/*
 * Plays a live stream through the native player. The constructor creates a surface on the SDK
 * looper, either directly or by posting MSG_CREATE and waiting up to one second. It then creates a
 * native player that draws into that surface, copies gain, mixing and low-delay settings from the
 * parent, and starts a one-second MSG_TIMER loop. Each tick pushes later volume or mixing changes
 * to the native player and refreshes the parent's statistics. onFrameAvailable latches frames,
 * sets the texture geometry from the reported resolution and passes the texture to the parent.
 * m_lock serialises ticks and frame callbacks with release, which zeroes m_handle so they stop
 * using the native player.
 */
package com.fenrelor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

class Source_Live implements LiveSdk.COM, Handler.Callback, SurfaceTexture.OnFrameAvailableListener
{
    private Player m_parent;
    private Surface m_surface;
    public GL_SurfaceTex m_tex;
    private long m_handle = 0;
    private int m_gain = 0;
    private boolean m_mixing = false;
    private int m_resolution = 0;
    
    private final int MSG_CREATE = 1;
    private final int MSG_DESTROY = 2;
    private final int MSG_TIMER = 3;
    private final int TIMER_INTERVAL = 1000;
    private Handler m_handler;
    private FPS m_fps;
    private final Object m_lock = new Object();

    Source_Live(Player player) throws Exception
    {
        m_parent = player;
        
        Looper looper = LiveSdk.instance.get_looper().get();
        m_handler = new Handler(looper, this);
        if(looper.isCurrentThread())
        {
            createSurface();
        }
        else
        {
            synchronized (this)
            {
                m_handler.sendEmptyMessage(MSG_CREATE);
                // wait releases this monitor so the looper can create the surface and notify;
                // after one second without a surface the object is released, so the late message
                // skips createSurface.
                this.wait(1000);
                if(m_surface == null)
                    release();
            }
            
            if(m_surface == null)
                throw new Exception("busy");
        }
        
        // On the non-looper path this line runs only after a surface was created, since a missing
        // surface throws above.
        m_handle = LiveSdk.native_play_create(m_surface);

        m_gain = m_parent.volume;
        m_mixing = m_parent.is_mixing;
        LiveSdk.native_play_set_gain(m_handle, m_gain);
        LiveSdk.native_play_set_mixing(m_handle, m_mixing);
        LiveSdk.native_play_set_low_delay(m_handle, player.low_delay_mode);

        m_fps = player.m_fps;
        m_fps.reset(LiveSdk.clock_ms());
        // For stream id 7 the name becomes "RTMP[7]".
        player.getStat().stream_name = String.format("RTMP[%d]", player.stream_id);
        
        // Each tick reschedules itself, so stats and settings refresh about once a second until
        // release.
        m_handler.sendEmptyMessageDelayed(MSG_TIMER, TIMER_INTERVAL);
    }

    public int get_volume_level()
    {
        return LiveSdk.native_play_get_volume(m_handle);
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        release();
    }

    private void createSurface()
    {
        m_tex = new GL_SurfaceTex();
        m_surface = new Surface(m_tex.surface());
        m_tex.surface().setOnFrameAvailableListener(this);
    }
    
    public boolean load(String name)
    {
        return LiveSdk.native_play_load(m_handle, name);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) 
    {
        synchronized (m_lock) {
        // release zeroes m_handle under the same lock, so a frame arriving during release never
        // queries a freed player.
        if(m_tex == null || m_handle == 0)
            return;
        
        if(m_tex.update())
        {
            int resolution = LiveSdk.native_play_get_resolution(m_handle);
            // A frame with a zero resolution is neither forwarded nor counted.
            if(resolution == 0)
                return;
            
            setResolution(resolution);
            m_parent.on_update(m_tex);
            m_fps.add();
        }
        }
    }

    /**
     * Width sits in the high 16 bits and height in the low 16: 0x07800440 is 1920x1088, giving
     * setup(1920, 1080) with one coordinate axis scaled by 1080/1088. The cached value means setup
     * runs only when the resolution changes.
     */
    private void setResolution(int resolution)
    {
        if(resolution == this.m_resolution)
            return;

        // crop the padded 1088/368 decoder heights back to 1080/360
        int w = resolution >> 16;
        int h = resolution & 0xffff;
        if(h == 1088) 
        {
            m_tex.setup(w, 1080, new float[] { 0, 1080 / 1088.f, 1, 1080 / 1088.f, 0, 0, 1, 0 });
        }
        else if(w == 1088) 
        {
            m_tex.setup(1080, h, new float[] { 0, 1, 1080 / 1088.f, 1, 0, 0, 1080 / 1088.f, 0 });
        }
        else if(h == 368) 
        {
            m_tex.setup(w, 360, new float[] { 0, 360 / 368.f, 1, 360 / 368.f, 0, 0, 1, 0 });
        }
        else if(w == 368) 
        {
            m_tex.setup(360, h, new float[] { 0, 1, 360 / 368.f, 1, 0, 0, 360 / 368.f, 0 });
        }
        else 
        {
            m_tex.setup(w, h, null);
        }

        this.m_resolution = resolution;
    }

    @Override
    public boolean handleMessage(Message msg) 
    {
        if(msg.what == MSG_TIMER)
        {
            synchronized (m_lock) {
            // Returning without rescheduling ends the timer loop after release.
            if(m_handle == 0)
                return true;
            
            if(m_gain != m_parent.volume)
            {
                m_gain = m_parent.volume;
                LiveSdk.native_play_set_gain(m_handle, m_gain);
            }
            
            if(m_mixing != m_parent.is_mixing)
            {
                m_mixing = m_parent.is_mixing;
                LiveSdk.native_play_set_mixing(m_handle, m_mixing);
            }
            
            long ms = LiveSdk.clock_ms();
            update_stat(ms);
            m_handler.sendEmptyMessageDelayed(MSG_TIMER, TIMER_INTERVAL);
            }
        }
        else if(msg.what == MSG_CREATE) 
        {
            synchronized (this)
            {
                // Skipped when the constructor already gave up and released this object.
                if(m_handler != null)
                    createSurface();
                // Wakes the constructor blocked in wait.
                this.notifyAll();
            }
        } 
        else if( msg.what == MSG_DESTROY )
        {
            if( m_surface != null )
            {
                m_surface.release();
                m_surface = null;
            }
            
            if( m_tex != null )
            {
                m_tex.release();
                m_tex = null;
                m_parent.on_update(null);
            }
        }
        
        return true;
    }

    public void release()
    {
        synchronized (m_lock) {
        // The handle is taken and zeroed under m_lock before the native player is released, so
        // ticks and frame callbacks see 0 afterwards.
        long h = this.m_handle;
        m_handle = 0;

        if( m_handler != null )
        {
            try 
            {
                // MSG_DESTROY is posted only when a surface exists; nulling the handler makes a
                // second call skip posting.
                if(m_surface != null)
                    m_handler.sendEmptyMessage(MSG_DESTROY);
            }
            catch (Exception e) 
            {
            }
            
            m_handler = null;
        }
        
        LiveSdk.native_release(h);
        }
    }
    
    private void update_stat(long timestamp)
    {
        // The native call fills four ints; the first two become bytes per second and buffered
        // frames, and fps comes from this source's frame counter rather than the native stats.
        int[] stats = new int[] { 0, 0, 0, 0 };
        if(LiveSdk.native_play_get_stat(m_handle, stats))
        {
        	Player.STAT stat = m_parent.getStat();
        	stat.Bps = stats[0];
        	stat.buffered_frames = stats[1];
        	stat.fps = this.m_fps.update(timestamp);
        }
    }
}
