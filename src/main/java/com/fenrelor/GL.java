package com.fenrelor;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One EGL context (OpenGL ES 2) per thread, current on a 1x1 pbuffer until a window surface is
 * made current, plus the texture and shader helpers. GL.current() is the context made on the
 * calling thread.
 */
public class GL
{
    public enum TEX_TYPE
    {
        TEX_TYPE_2D,
        TEX_TYPE_EXT
    }

    /**
     * Full-surface quad in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] VERTEX_COORS_FB = new float[]
            {
                    -1,-1,
                    1,-1,
                    -1,1,
                    1,1
            };

    /**
     * Texture corners for that quad; v runs down from the top of the picture.
     */
    public static final float[] TEXTURE_COORS = new float[]
            {
                    0,1,
                    1,1,
                    0,0,
                    1,0
            };

    public final FloatBuffer vertex_coors_buffer = newBuffer();
    public final FloatBuffer tex_coors_buffer = newBuffer();

    public static GL current()
    {
        return s_current.get();
    }

    /**
     * Makes the context on the calling thread, sharing textures with shared when it is given.
     * EGL failures are logged; the object is still made, and draws on it do nothing.
     */
    public GL(EGLContext shared)
    {
        m_display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if(!EGL14.eglInitialize(m_display,version,0,version,1)) report("eglInitialize");

        int[] attrs = new int[]
                {
                        EGL14.EGL_RED_SIZE,8,
                        EGL14.EGL_GREEN_SIZE,8,
                        EGL14.EGL_BLUE_SIZE,8,
                        EGL14.EGL_ALPHA_SIZE,8,
                        EGL14.EGL_RENDERABLE_TYPE,EGL14.EGL_OPENGL_ES2_BIT,
                        EGL14.EGL_SURFACE_TYPE,EGL14.EGL_WINDOW_BIT|EGL14.EGL_PBUFFER_BIT,
                        //  Window surfaces of this config can feed a video encoder
                        EGLExt.EGL_RECORDABLE_ANDROID,1,
                        EGL14.EGL_NONE
                };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if(!EGL14.eglChooseConfig(m_display,attrs,0,configs,0,1,count,0) || count[0]<1) report("eglChooseConfig");
        m_config = configs[0];

        int[] ctx_attrs = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION,2,EGL14.EGL_NONE};
        m_context = EGL14.eglCreateContext(m_display,m_config,shared==null?EGL14.EGL_NO_CONTEXT:shared,ctx_attrs,0);
        if(m_context==null || m_context==EGL14.EGL_NO_CONTEXT) report("eglCreateContext");

        int[] pb_attrs = new int[]{EGL14.EGL_WIDTH,1,EGL14.EGL_HEIGHT,1,EGL14.EGL_NONE};
        m_pbuffer = EGL14.eglCreatePbufferSurface(m_display,m_config,pb_attrs,0);
        if(m_pbuffer==null || m_pbuffer==EGL14.EGL_NO_SURFACE) report("eglCreatePbufferSurface");

        if(!makeCurrent(m_pbuffer,m_pbuffer)) report("eglMakeCurrent");
        s_current.set(this);
    }

    public void release()
    {
        for(int i=0;i!=m_2d.length;i++)
        {
            if(m_2d[i]!=null) m_2d[i].release();
            if(m_blur[i]!=null) m_blur[i].release();
            m_2d[i] = null;
            m_blur[i] = null;
        }

        EGL14.eglMakeCurrent(m_display,EGL14.EGL_NO_SURFACE,EGL14.EGL_NO_SURFACE,EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(m_display,m_pbuffer);
        EGL14.eglDestroyContext(m_display,m_context);
        EGL14.eglReleaseThread();
        if(s_current.get()==this) s_current.remove();
    }

    GL_2D get2D(TEX_TYPE type)
    {
        int i = type.ordinal();
        if(m_2d[i]==null) m_2d[i] = new GL_2D(type);
        return m_2d[i];
    }

    GL_Blur getBlur(TEX_TYPE type)
    {
        int i = type.ordinal();
        if(m_blur[i]==null) m_blur[i] = new GL_Blur(type);
        return m_blur[i];
    }

    /**
     * Loads mtx (8 vertex floats) and coors (8 texture floats) into the two draw buffers.
     */
    public void fillCoorsBuffers(float[] mtx,float[] coors)
    {
        fill(vertex_coors_buffer,mtx);
        fill(tex_coors_buffer,coors);
    }

    public void getVertexCoors(float[] dest)
    {
        System.arraycopy(VERTEX_COORS_FB,0,dest,0,8);
    }

    /**
     * Returns EGL_NO_SURFACE when the surface cannot be made.
     */
    public EGLSurface createWindowSurface(Surface surface)
    {
        EGLSurface s = null;
        try
        {
            s = EGL14.eglCreateWindowSurface(m_display,m_config,surface,new int[]{EGL14.EGL_NONE},0);
        }
        catch (Exception e)
        {
            Log.e(TAG,"eglCreateWindowSurface",e);
        }
        if(s==null || s==EGL14.EGL_NO_SURFACE)
        {
            report("eglCreateWindowSurface");
            return EGL14.EGL_NO_SURFACE;
        }
        return s;
    }

    public int getSurfaceWidth(EGLSurface surface)
    {
        return query(surface,EGL14.EGL_WIDTH);
    }

    public int getSurfaceHeight(EGLSurface surface)
    {
        return query(surface,EGL14.EGL_HEIGHT);
    }

    /**
     * A surface that is current is first swapped for the pbuffer.
     */
    public void destroySurface(EGLSurface surface)
    {
        if(surface==null || surface==EGL14.EGL_NO_SURFACE) return;
        if(surface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)) || surface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_READ)))
        {
            makeCurrent(m_pbuffer,m_pbuffer);
        }
        EGL14.eglDestroySurface(m_display,surface);
    }

    public boolean makeCurrent(EGLSurface draw,EGLSurface read)
    {
        return EGL14.eglMakeCurrent(m_display,draw,read,m_context);
    }

    public boolean swapBuffers(EGLSurface surface)
    {
        return EGL14.eglSwapBuffers(m_display,surface);
    }

    /**
     * Links a program from the two shader sources. Returns the program, or -1 (vertex shader),
     * -2 (fragment shader), -3 (no program) or -4 (link) on error.
     */
    public static int compile(String vs,String fs)
    {
        int v = loadShader(GLES20.GL_VERTEX_SHADER,vs);
        if(v==0) return -1;
        int f = loadShader(GLES20.GL_FRAGMENT_SHADER,fs);
        if(f==0)
        {
            GLES20.glDeleteShader(v);
            return -2;
        }

        int program = GLES20.glCreateProgram();
        if(program==0)
        {
            GLES20.glDeleteShader(v);
            GLES20.glDeleteShader(f);
            return -3;
        }
        GLES20.glAttachShader(program,v);
        GLES20.glAttachShader(program,f);
        GLES20.glLinkProgram(program);
        //  The program keeps the attached shaders
        GLES20.glDeleteShader(v);
        GLES20.glDeleteShader(f);

        int[] status = new int[1];
        GLES20.glGetProgramiv(program,GLES20.GL_LINK_STATUS,status,0);
        if(status[0]!=GLES20.GL_TRUE)
        {
            Log.e(TAG,"link: "+GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return -4;
        }
        return program;
    }

    public static int getAttrLoc(int program,String name)
    {
        return GLES20.glGetAttribLocation(program,name);
    }

    public static int getUniformLoc(int program,String name)
    {
        return GLES20.glGetUniformLocation(program,name);
    }

    /**
     * Makes a texture with linear filtering and edge clamping.
     */
    public static int newTex(TEX_TYPE type)
    {
        int target = (type==TEX_TYPE.TEX_TYPE_EXT?GLES11Ext.GL_TEXTURE_EXTERNAL_OES:GLES20.GL_TEXTURE_2D);
        int[] tex = new int[1];
        GLES20.glGenTextures(1,tex,0);
        GLES20.glBindTexture(target,tex[0]);
        GLES20.glTexParameteri(target,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target,0);
        return tex[0];
    }

    public static void deleteTex(int tex)
    {
        GLES20.glDeleteTextures(1,new int[]{tex},0);
    }

    /**
     * Turns the picture q quarter turns clockwise: each corner takes the texture coordinate of the
     * corner q steps back round. src and dst may be the same array. Returns q in 0..3.
     */
    public static int rotate(float[] src,float[] dst,int q)
    {
        q &= 3;
        float[] s = (src==dst)?src.clone():src;
        for(int i=0;i!=4;i++)
        {
            int to = RING[i];
            int from = RING[(i-q)&3];
            dst[to*2] = s[from*2];
            dst[to*2+1] = s[from*2+1];
        }
        return q;
    }

    /**
     * Narrows coors to the rectangle x,y,w,h (pixels from the top left) of a w_tex x h_tex picture
     * that coors currently show.
     */
    public static void clip(float[] coors,int x,int y,int w,int h,int w_tex,int h_tex)
    {
        if(w_tex<1 || h_tex<1) return;
        float[] c = coors.clone();
        float u0 = (float)x/w_tex, u1 = (float)(x+w)/w_tex;
        float v0 = (float)y/h_tex, v1 = (float)(y+h)/h_tex;
        at(c,u0,v1,coors,0);
        at(c,u1,v1,coors,1);
        at(c,u0,v0,coors,2);
        at(c,u1,v0,coors,3);
    }

    /**
     * Shrinks the quad vert so that a w x h picture keeps its aspect ratio inside a W x H surface.
     */
    public static void center(float[] vert,int w,int h,int W,int H)
    {
        if(w<1 || h<1 || W<1 || H<1) return;
        float sx = 1, sy = 1;
        if((long)w*H>(long)h*W) sy = (float)((double)h*W/((double)w*H));
        else sx = (float)((double)w*H/((double)h*W));
        for(int i=0;i!=8;i+=2)
        {
            vert[i] *= sx;
            vert[i+1] *= sy;
        }
    }

    public static void clearColor(float r,float g,float b)
    {
        GLES20.glClearColor(r,g,b,1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    //  Strip corners in clockwise order: bottom-left, top-left, top-right, bottom-right
    private static final int[] RING = new int[]{0,2,3,1};

    private static final String TAG = "GL";
    private static final ThreadLocal<GL> s_current = new ThreadLocal<>();

    private final EGLDisplay m_display;
    private final EGLConfig m_config;
    private final EGLContext m_context;
    private final EGLSurface m_pbuffer;
    private final GL_2D[] m_2d = new GL_2D[2];
    private final GL_Blur[] m_blur = new GL_Blur[2];

    private static int loadShader(int type,String code)
    {
        int shader = GLES20.glCreateShader(type);
        if(shader==0) return 0;
        GLES20.glShaderSource(shader,code);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader,GLES20.GL_COMPILE_STATUS,status,0);
        if(status[0]!=GLES20.GL_TRUE)
        {
            Log.e(TAG,"compile: "+GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Writes into dst corner i the texture point at (u,v) of the picture that the corners c show.
     */
    private static void at(float[] c,float u,float v,float[] dst,int i)
    {
        for(int k=0;k!=2;k++)
        {
            float top = c[4+k]+(c[6+k]-c[4+k])*u;
            float bottom = c[k]+(c[2+k]-c[k])*u;
            dst[i*2+k] = top+(bottom-top)*v;
        }
    }

    private int query(EGLSurface surface,int what)
    {
        int[] v = new int[1];
        EGL14.eglQuerySurface(m_display,surface,what,v,0);
        return v[0];
    }

    private static FloatBuffer newBuffer()
    {
        return ByteBuffer.allocateDirect(8*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private static void fill(FloatBuffer dst,float[] src)
    {
        dst.position(0);
        dst.limit(8);
        dst.put(src,0,8);
        dst.flip();
    }

    private static void report(String what)
    {
        Log.e(TAG,what+" failed: 0x"+Integer.toHexString(EGL14.eglGetError()));
    }
}
