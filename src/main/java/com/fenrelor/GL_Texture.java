/*
 * Wraps a GL texture handle together with a size and eight texture coordinates, which are four
 * corners in strip order. The copy constructor, getClipped and getRotated create views that share
 * the handle but do not own it, so only the creating object's release deletes it. render, blur and
 * blend fill the GL's coordinate buffers from a vertex matrix and these coordinates. They then
 * draw through the programs from gl.get2D or gl.getBlur. mTime carries the frame timestamp into
 * derived views.
 */
package com.fenrelor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class GL_Texture
{
    public int width()
    {
        return mWidth;
    }

    public int height()
    {
        return mHeight;
    }

    public long timestamp()
    {
        return mTime;
    }

    public int rotate(int q,float[] dest_coors)
    {
        q = GL.rotate(mTexCoors,dest_coors,q);

        int w = mWidth;
        int h = mHeight;
        // An odd quarter count means 90 or 270 degrees, so width and height swap. For example,
        // 1280x720 with odd q returns (720<<16)|1280. Unpack it with >>16 and &0xFFFF.
        if((q&1)==1)
        {
            int t = w;
            w = h;
            h = t;
        }

        //  Pack rotated size as (width<<16)|height
        return (w<<16)|h;
    }

    /**
     * Writes the 8 floats from index 0 and flips the buffer, so the reader sees exactly these
     * values. dest needs a capacity of at least 8.
     */
    public void getCoors(FloatBuffer dest)
    {
        ((Buffer) dest).position(0);
        ((Buffer) dest).limit(mTexCoors.length);
        dest.put(mTexCoors);
        ((Buffer) dest).flip();
    }

    public void clip(int x,int y,int w,int h,float[] dest_coors)
    {
        //  Output coordinates
        for(int i=0;i!=8;i++)
        {
            dest_coors[i] = mTexCoors[i];
        }

        GL.clip(dest_coors,x,y,w,h,mWidth,mHeight);
    }

    public GL_Texture getClipped(int x,int y,int w,int h,GL_Texture dest)
    {
        // dest is reused only if it views the same handle. Otherwise a new non-owning view is
        // allocated, so callers must keep the returned object.
        if(dest==null || dest.mHandle!=mHandle)
        {
            dest = new GL_Texture(this);
        }

        clip(x,y,w,h,dest.mTexCoors);
        dest.mWidth = w;
        dest.mHeight = h;
        dest.mTime = mTime;
        return dest;
    }

    public void render(GL gl,float[] mtx,float[] coors)
    {
        // A handle of 0 means the texture was released, and drawing is skipped.
        if(mHandle==0) return;

        // A null coors falls back to this texture's coordinates, and a null mtx falls back to
        // GL.VERTEX_COORS_FB.
        if(coors==null) coors = mTexCoors;
        if(mtx==null) mtx = GL.VERTEX_COORS_FB;

        gl.fillCoorsBuffers(mtx,coors);

        gl.get2D(mType).draw(mHandle,gl.vertex_coors_buffer,gl.tex_coors_buffer);
    }

    public void blur(GL gl,float[] mtx,float[] coors,int r)
    {
        if(mHandle==0) return;

        if(coors==null) coors = mTexCoors;
        if(mtx==null) mtx = GL.VERTEX_COORS_FB;

        gl.fillCoorsBuffers(mtx,coors);

        // An r below 1 draws unblurred through the plain program.
        if(r<1)
        {
            gl.get2D(mType).draw(mHandle,gl.vertex_coors_buffer,gl.tex_coors_buffer);
        }
        else
        {
            gl.getBlur(mType).draw(this,gl.vertex_coors_buffer,gl.tex_coors_buffer,r);
        }
    }

    public void blend(GL gl,float[] mtx,float[] coors)
    {
        // Blending is enabled only around this draw and disabled afterwards, so later draws are
        // not blended.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
        render(gl,mtx,coors);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public GL_Texture(GL.TEX_TYPE type)
    {
        mType = type;
        // mMyHandle records ownership. Views set it to 0, so their release deletes nothing.
        mHandle = mMyHandle = GL.newTex(type);
    }
    public GL_Texture(GL_Texture tex)
    {
        mType = tex.type();
        mHandle = tex.mHandle;
        mMyHandle = 0; //  Reference handle only
    }

    public GL_Texture getRotated(int r)
    {
        if(rotatedTex==null)
        {
            rotatedTex = new GL_Texture(this);
        }

        // rotatedTex is cached, so each call overwrites the view returned by the previous call.
        int q = GL.rotate(mTexCoors,rotatedTex.mTexCoors,r);

        if((q&1)==0)
        {
            rotatedTex.mWidth = mWidth;
            rotatedTex.mHeight = mHeight;
        }
        else
        {
            rotatedTex.mWidth = mHeight;
            rotatedTex.mHeight = mWidth;
        }

        rotatedTex.mTime = mTime;

        return rotatedTex;
    }

    public void release()
    {
        int h;
        // The handle is taken and cleared under the lock, so concurrent or repeated releases
        // delete it at most once.
        synchronized(this)
        {
            h = mMyHandle;
            mMyHandle = 0;
            mHandle = 0;
        }

        if(h!=0)
        {
            GL.deleteTex(h);
        }
    }

    public GL.TEX_TYPE type()
    {
        return mType;
    }

    public int target()
    {
        return(mType==GL.TEX_TYPE.TEX_TYPE_EXT?GLES11Ext.GL_TEXTURE_EXTERNAL_OES:GLES20.GL_TEXTURE_2D);
    }

    public int handle()
    {
        return mHandle;
    }

    public void setup(int w,int h,float[] coors)
    {
        if(coors==null) coors=GL.TEXTURE_COORS;

        mWidth = w;
        mHeight = h;

        for(int i=0;i!=8;i++)
        {
            mTexCoors[i] = coors[i];
        }
    }

    public void setSize(int w,int h)
    {
        mWidth = w;
        mHeight = h;
    }

    public float[] getCoors()
    {
        return mTexCoors;
    }

    private final GL.TEX_TYPE mType;
    private int mWidth = 0;
    private int mHeight = 0;
    private GL_Texture rotatedTex;
    private float[] mTexCoors = new float[]
            {
                    0,1,
                    1,1,
                    0,0,
                    1,0
            };
    /**
     * -1 means no frame has been seen yet.
     */
    protected volatile long mTime = -1;
    private volatile int mHandle;
    private volatile int mMyHandle;
}
