/*
 * Compiles and runs a one-pass, nine-tap diagonal blur over either an external OES texture or a 2D
 * texture. The constructor adds the fragment header that matches the texture type, compiles it
 * with the shared vertex shader through GL.compile and caches the attribute and uniform locations.
 * draw binds the texture on unit 0 and feeds two-component position and texture-coordinate
 * buffers. It then sets the per-tap step from the texture size and radius and draws a four-vertex
 * triangle strip. release deletes the program and marks the handle with -1.
 */
package com.fenrelor;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class GL_Blur {

    static final String HEADER_EXT =
    "#extension GL_OES_EGL_image_external:require\n"
    +"precision mediump float;\n"
    +"uniform samplerExternalOES sTexture;\n";

    static final String HEADER_2D =
    "precision mediump float;\n"
    +"uniform sampler2D sTexture;\n";

    /**
     * Computes eight sample coordinates on the diagonal, at -4 to -1 and +1 to +4 steps from the
     * centre, so the offsets are interpolated from the vertices instead of being computed in the
     * fragment shader.
     */
    static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            +"attribute vec2 aTexCoors;\n"
            +"uniform vec2 step;\n"
            +"varying vec2 vTexCoors;\n"
            +"varying vec2 vBlurCoors[8];\n"
            +"void main() {\n"
            +" gl_Position = aPosition;\n"
            +" vTexCoors = aTexCoors;\n"
            +" vBlurCoors[0] = aTexCoors + vec2(-4.0,-4.0) * step;\n"
            +" vBlurCoors[1] = aTexCoors + vec2(-3.0,-3.0) * step;\n"
            +" vBlurCoors[2] = aTexCoors + vec2(-2.0,-2.0) * step;\n"
            +" vBlurCoors[3] = aTexCoors + vec2(-1.0,-1.0) * step;\n"
            +" vBlurCoors[4] = aTexCoors + vec2( 1.0, 1.0) * step;\n"
            +" vBlurCoors[5] = aTexCoors + vec2( 2.0, 2.0) * step;\n"
            +" vBlurCoors[6] = aTexCoors + vec2( 3.0, 3.0) * step;\n"
            +" vBlurCoors[7] = aTexCoors + vec2( 4.0, 4.0) * step;\n"
            +"}\n";

    /**
     * The weights sum to 0.18 + 2*(0.05+0.09+0.12+0.15) = 1.00, so overall brightness is kept.
     * Alpha comes unblurred from the centre sample. sTexture and the precision come from the
     * header that the constructor prepends.
     */
    static final String BLUR_SHADER =
            "varying vec2 vTexCoors;\n"
            +"varying vec2 vBlurCoors[8];\n"
            +"void main() {\n"
            +" vec4 color = texture2D(sTexture,vTexCoors);\n"
            +" vec3 blur = color.rgb * 0.18;\n"
            +" blur += texture2D(sTexture, vBlurCoors[0]).rgb * 0.05;\n"
            +" blur += texture2D(sTexture, vBlurCoors[1]).rgb * 0.09;\n"
            +" blur += texture2D(sTexture, vBlurCoors[2]).rgb * 0.12;\n"
            +" blur += texture2D(sTexture, vBlurCoors[3]).rgb * 0.15;\n"
            +" blur += texture2D(sTexture, vBlurCoors[4]).rgb * 0.15;\n"
            +" blur += texture2D(sTexture, vBlurCoors[5]).rgb * 0.12;\n"
            +" blur += texture2D(sTexture, vBlurCoors[6]).rgb * 0.09;\n"
            +" blur += texture2D(sTexture, vBlurCoors[7]).rgb * 0.05;\n"
            +" gl_FragColor = vec4(blur,color.a);\n"
            +"}";


    GL_Blur(GL.TEX_TYPE type)
    {
        // BLUR_SHADER declares no precision or sampler, so a header is always prepended. Any type
        // other than TEX_TYPE_2D gets the external-image header.
        String fragment_code =
            (type==GL.TEX_TYPE.TEX_TYPE_2D?HEADER_2D:HEADER_EXT) +BLUR_SHADER;

        int shader = GL.compile(VERTEX_SHADER, fragment_code);
        // A negative result from GL.compile is treated as failure and thrown, so no instance
        // exists without a compiled program.
        if(shader<0)
        {
            throw new RuntimeException("GL.compile() error: "+shader);
        }
        mShader = shader;
        mPositionLoc = GL.getAttrLoc(shader, "aPosition");
        mTexCoorsLoc = GL.getAttrLoc(mShader, "aTexCoors");
        mStepLoc = GL.getUniformLoc(mShader,"step");
    }

    void release()
    {
        GLES20.glDeleteProgram(mShader);
        mShader = -1;
    }

    void draw(GL_Texture texture, FloatBuffer vertex_buffer, FloatBuffer tex_coors_buffer, int r)
    {
        GLES20.glUseProgram(mShader);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(texture.target(), texture.handle());

        GLES20.glEnableVertexAttribArray(mPositionLoc);
        GLES20.glEnableVertexAttribArray(mTexCoorsLoc);

        GLES20.glVertexAttribPointer(mPositionLoc,2,GLES20.GL_FLOAT,false,0,vertex_buffer);
        GLES20.glVertexAttribPointer(mTexCoorsLoc,2,GLES20.GL_FLOAT,false,0,tex_coors_buffer);


        // The base step is one texel. For example, with width 640 and r=4, v=2 and dx=2/640, so
        // the outermost tap (4 steps) lands 8 texels away. An r of 0 or 1 keeps a one-texel step.
        // An r above 10 is clamped to 10, which is at most 5 texels per step and 20 at the
        // outermost tap.
        float dx = 1f/texture.width();
        float dy = 1f/texture.height();
        if(r>1)
        {
            if(r>10) r = 10;
            float v = (float)r*0.5f;
            dx*=v;
            dy*=v;
        }

        GLES20.glUniform2f(mStepLoc, dx,dy);

        // The buffers must hold four 2-float vertices in strip order.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);

    }

    private int mShader;
    private int mPositionLoc;
    private int mTexCoorsLoc;
    private int mStepLoc;

}
