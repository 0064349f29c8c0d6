/*
 * An external OES texture whose handle backs a SurfaceTexture, so frames sent to the surface
 * become texture content. update latches the newest frame and reports whether its timestamp
 * differs from the last one seen. setSize also sets the surface's default buffer size. release
 * frees the SurfaceTexture before the texture.
 */
package com.fenrelor;

import android.graphics.SurfaceTexture;

//  Texture to SurfaceTexture connector
public class GL_SurfaceTex extends GL_Texture {

    SurfaceTexture surface()
    {
        return mSurface;
    }

    boolean update()
    {
        // Any exception from latching counts as no new frame.
        try{mSurface.updateTexImage();}catch (Exception ignored){return false;}

        long t = mSurface.getTimestamp();
        // A timestamp equal to the previous one means no new frame since the last call. mTime
        // starts at -1.
        if(t==mTime) return false;

        mTime = t;
        return true;
    }

    @Override
    public void release()
    {
        if(mSurface!=null)
        {
            mSurface.release();
            mSurface = null;
        }

        super.release();
    }

    @Override
    public void setSize(int w,int h)
    {
        super.setSize(w, h);
        mSurface.setDefaultBufferSize(w,h);
    }

    GL_SurfaceTex()
    {
        super(GL.TEX_TYPE.TEX_TYPE_EXT);

        //  Create and attach SurfaceTexture
        mSurface = new SurfaceTexture(handle());
    }

    private SurfaceTexture mSurface;
}
