/*
 * Shows a SurfaceView on a secondary display and draws a GL texture into it. Surface lifecycle
 * callbacks post EGL window surface creation, size queries and destruction to a Handler bound to
 * the looper from LiveSdk, so those fields change only on that looper's thread. surfaceDestroyed
 * blocks until that thread has released the EGL surface. render makes the surface current, places
 * the texture with GL.center in the surface size, draws it and swaps buffers.
 */
package com.fenrelor;

import android.app.Presentation;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.concurrent.CountDownLatch;

/**
 * Class for duplicating video stream from video capture to second display.
 */
public class SecondDisplay extends Presentation implements SurfaceHolder.Callback {
    /**
     * The Handler is built on LiveSdk's looper so all EGL surface work below runs on that looper's
     * thread.
     */
    public SecondDisplay(Context context, Display display) {
        super(context, display);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        GL_Looper looper = LiveSdk.instance.get_looper();
        handler = new Handler(looper.get());
    }
    /**
     * Same setup as the other constructor, with an explicit theme.
     */
    public SecondDisplay(Context context, Display display, int theme) {
        super(context, display, theme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        GL_Looper looper = LiveSdk.instance.get_looper();
        handler = new Handler(looper.get());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surface = new SurfaceView(getContext());
        setContentView(surface);
        // Puts this surface in the media overlay layer, above other surface views in the window.
        surface.setZOrderMediaOverlay(true);
        SurfaceHolder holder = surface.getHolder();
        holder.addCallback(this);
        surface.setKeepScreenOn(true);
    }
    @Override
    public void show() {
        // Marked not focusable before showing so the presentation does not take input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the handler thread has no current GL, no surface is created and render stays a no-op.
        handler.post(() -> {
            GL gl = GL.current();
            if (null == gl) return;
            mSurface = gl.createWindowSurface(holder.getSurface());
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        handler.post(() -> {
            GL gl = GL.current();
            if (null == gl || mSurface == EGL14.EGL_NO_SURFACE) return;
            // The size is read back from EGL rather than taken from the callback's width and
            // height.
            mWidth = gl.getSurfaceWidth(mSurface);
            mHeight = gl.getSurfaceHeight(mSurface);
        });
    }

    private void destroySurface() {
        handler.post(() -> {
            if (mSurface != EGL14.EGL_NO_SURFACE) {
                GL gl = GL.current();
                if (null != gl) gl.destroySurface(mSurface);
                mSurface = EGL14.EGL_NO_SURFACE;
            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        destroySurface();
        // Wait until the GL thread has released the EGL surface.
        CountDownLatch done = new CountDownLatch(1);
        // post fails when the looper is quitting; returning then avoids waiting for a countDown
        // that would never run. Runnables run in order, so countDown follows the destroy posted
        // above.
        if (!handler.post(done::countDown)) return;
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reused on every render call to avoid per-frame allocation.
     */
    private final float[] m_tex_coors = new float[8];
    private final float[] m_vert_coors = new float[8];
    private final Handler handler;

    private int mWidth = 0;
    private int mHeight = 0;
    private EGLSurface mSurface = EGL14.EGL_NO_SURFACE;
    public void render(GL gl,GL_Texture tex) {
        if (null == gl || null == tex) return;
        synchronized (this) {
            if (mSurface == EGL14.EGL_NO_SURFACE) return;
            // Sizes below 2 are treated as not yet measured.
            if (mWidth < 2 || mHeight < 2) return;
            gl.getVertexCoors(m_vert_coors);
            // high 16 bits: width, low 16 bits: height
            int wh = tex.rotate(0,m_tex_coors);
            // For example, wh 0x07800438 gives a 1920 by 1080 texture, passed with the surface
            // size to GL.center to adjust the vertex coordinates.
            GL.center(m_vert_coors,wh >> 16,wh & 0xFFFF,mWidth,mHeight);
            // If the surface cannot be made current, the frame is skipped without drawing.
            if (!gl.makeCurrent(mSurface,mSurface)) return;
            GLES20.glViewport(0,0,mWidth,mHeight);
            // Cleared to black before the texture is drawn, so any area it does not cover is
            // black.
            GL.clearColor(0.0f,0.0f,0.0f);
            tex.render(gl,m_vert_coors,m_tex_coors);
            gl.swapBuffers(mSurface);
        }
    }
}
