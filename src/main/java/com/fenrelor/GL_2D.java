/*
 * Compiles a pass-through program, one instance per texture target, and draws a texture over the
 * quad given by two coordinate buffers. The constructor needs a current GL context and throws when
 * compiling fails, so no half-built instance exists.
 */
package com.fenrelor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Plain copy of a texture onto the current surface: the program GL.get2D() returns for each
 * texture type.
 */
class GL_2D {

    static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            +"attribute vec2 aTexCoors;\n"
            +"varying vec2 vTexCoors;\n"
            +"void main() {\n"
            +" gl_Position = aPosition;\n"
            +" vTexCoors = aTexCoors;\n"
            +"}\n";

    static final String COPY_SHADER =
            "varying vec2 vTexCoors;\n"
            +"void main() {\n"
            +" gl_FragColor = texture2D(sTexture,vTexCoors);\n"
            +"}";

    GL_2D(GL.TEX_TYPE type)
    {
        // The header declares sTexture with the sampler type of this texture target.
        String fragment_code =
            (type==GL.TEX_TYPE.TEX_TYPE_2D?GL_Blur.HEADER_2D:GL_Blur.HEADER_EXT) +COPY_SHADER;

        // A negative result is an error code from GL.compile(); throwing keeps a broken program
        // out of use.
        int shader = GL.compile(VERTEX_SHADER, fragment_code);
        if(shader<0)
        {
            throw new RuntimeException("GL.compile() error: "+shader);
        }
        mShader = shader;
        mTarget = (type==GL.TEX_TYPE.TEX_TYPE_EXT?GLES11Ext.GL_TEXTURE_EXTERNAL_OES:GLES20.GL_TEXTURE_2D);
        // The location is -1 if the linked program has no such attribute.
        mPositionLoc = GL.getAttrLoc(shader, "aPosition");
        mTexCoorsLoc = GL.getAttrLoc(shader, "aTexCoors");
    }

    void release()
    {
        GLES20.glDeleteProgram(mShader);
        mShader = -1;
    }

    /**
     * Both coordinate buffers must hold four vertices of two floats each.
     */
    void draw(int handle, FloatBuffer vertex_buffer, FloatBuffer tex_coors_buffer)
    {
        GLES20.glUseProgram(mShader);
        // Texture unit 0 matches the sampler's default uniform value of 0, so sTexture needs no
        // explicit setting.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTarget, handle);

        GLES20.glEnableVertexAttribArray(mPositionLoc);
        GLES20.glEnableVertexAttribArray(mTexCoorsLoc);

        GLES20.glVertexAttribPointer(mPositionLoc,2,GLES20.GL_FLOAT,false,0,vertex_buffer);
        GLES20.glVertexAttribPointer(mTexCoorsLoc,2,GLES20.GL_FLOAT,false,0,tex_coors_buffer);

        // Four strip vertices make two triangles covering the quad. The attribute arrays stay
        // enabled afterwards.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
    }

    private int mShader;
    private final int mTarget;
    private final int mPositionLoc;
    private final int mTexCoorsLoc;
}
