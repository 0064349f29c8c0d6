package com.fenrelor;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A 2D texture holding a bitmap's pixels, or a blank RGBA texture of a given size (a canvas).
 */
public class GL_Bitmap extends GL_Texture
{
    public GL_Bitmap(Bitmap bitmap)
    {
        super(GL.TEX_TYPE.TEX_TYPE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,handle());
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D,0,bitmap,0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,0);
        setup(bitmap.getWidth(),bitmap.getHeight(),null);
    }

    public GL_Bitmap(int w,int h)
    {
        super(GL.TEX_TYPE.TEX_TYPE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,handle());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,0,GLES20.GL_RGBA,w,h,0,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,0);
        setup(w,h,null);
    }
}
