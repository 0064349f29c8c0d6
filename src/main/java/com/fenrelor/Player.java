package com.fenrelor;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;

/**
 * Plays one source into this view: a live stream (network URL), a local media file ("file://")
 * or a still image ("file://" with an image extension). The sources hand their pictures to
 * on_update() on the GL looper thread, which draws them into the view's EGL window surface.
 */
public class Player extends SurfaceView implements SurfaceHolder.Callback
{
    public interface Listener
    {
        /**
         * On the GL looper thread, when a picture comes (true) or goes (false).
         */
        void onPicture(Player player, boolean shown);
    }

    public interface Camera
    {
        int getMaxZoom();
        void zoom(int zoom);
    }

    public static class STAT
    {
        public String stream_name;
        public int Bps;
        public int buffered_frames;
        public int fps;
    }

    //  Playback gain in percent
    public int volume = 100;
    public boolean is_mixing = false;
    public int low_delay_mode = 0;
    public FPS m_fps = new FPS();
    public int stream_id = 0;
    //  Clockwise, in degrees
    public int preview_rotate = 0;
    public Camera camera;

    public Player(Context context)
    {
        super(context);
        getHolder().addCallback(this);
    }

    public Player(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public Player(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    /**
     * Ends the current source and starts url; null only ends. False when the source cannot start.
     */
    public boolean load(String url)
    {
        LiveSdk.COM old;
        synchronized (this)
        {
            old = m_source;
            m_source = null;
        }
        if(old!=null) old.release();
        if(url==null) return true;

        LiveSdk.COM source;
        try
        {
            if(url.startsWith("file://") && url.toLowerCase().matches(".*\\.(jpg|jpeg|png|bmp|webp)"))
            {
                source = Source_Image.create(this, url.substring(7));
            }
            else if(url.startsWith("file://"))
            {
                Source_File2 file = new Source_File2(this, url, false);
                file.set_state(2);
                source = file;
            }
            else
            {
                Source_Live live = new Source_Live(this);
                if(!live.load(url))
                {
                    live.release();
                    return false;
                }
                source = live;
            }
        }
        catch (Throwable e)
        {
            Log.e(TAG, "load "+url, e);
            return false;
        }

        synchronized (this)
        {
            m_source = source;
        }
        return source!=null;
    }

    public void setListener(Listener listener)
    {
        m_listener = listener;
    }

    public STAT getStat()
    {
        return m_stat;
    }

    /**
     * On the GL looper thread: tex is the new picture, or null when the picture is gone.
     */
    public void on_update(GL_Texture tex)
    {
        boolean shown = tex!=null;
        if(shown!=m_shown)
        {
            m_shown = shown;
            Listener l = m_listener;
            if(l!=null) l.onPicture(this, shown);
        }

        GL gl = GL.current();
        if(gl==null || m_surface==EGL14.EGL_NO_SURFACE || m_width<2 || m_height<2) return;
        if(!gl.makeCurrent(m_surface, m_surface)) return;

        GLES20.glViewport(0, 0, m_width, m_height);
        GL.clearColor(0.0f, 0.0f, 0.0f);
        if(tex!=null)
        {
            gl.getVertexCoors(m_vert_coors);
            int wh = tex.rotate(preview_rotate/90, m_tex_coors);
            GL.center(m_vert_coors, wh>>16, wh&0xFFFF, m_width, m_height);
            tex.render(gl, m_vert_coors, m_tex_coors);
        }
        gl.swapBuffers(m_surface);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        post_gl(() -> {
            GL gl = GL.current();
            if(gl!=null) m_surface = gl.createWindowSurface(holder.getSurface());
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        post_gl(() -> {
            GL gl = GL.current();
            if(gl==null || m_surface==EGL14.EGL_NO_SURFACE) return;
            m_width = gl.getSurfaceWidth(m_surface);
            m_height = gl.getSurfaceHeight(m_surface);
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        post_gl(() -> {
            GL gl = GL.current();
            if(gl!=null) gl.destroySurface(m_surface);
            m_surface = EGL14.EGL_NO_SURFACE;
        });
        // Wait until the GL thread has released the EGL surface.
        CountDownLatch done = new CountDownLatch(1);
        if(!post_gl(done::countDown)) return;
        try
        {
            done.await();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs r on the GL looper; without one (LiveSdk not started) there is nothing to draw with.
     * Returns false when r was not posted.
     */
    private boolean post_gl(Runnable r)
    {
        GL_Looper looper = LiveSdk.instance.get_looper();
        return looper!=null && looper.get()!=null && new Handler(looper.get()).post(r);
    }

    private static final String TAG = "Player";
    private final STAT m_stat = new STAT();
    private final float[] m_vert_coors = new float[8];
    private final float[] m_tex_coors = new float[8];
    private LiveSdk.COM m_source;
    private volatile Listener m_listener;
    private boolean m_shown = false;
    private EGLSurface m_surface = EGL14.EGL_NO_SURFACE;
    private int m_width = 0;
    private int m_height = 0;
}
