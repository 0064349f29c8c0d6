/*
 * Base class for renderers that run on the shared GL looper thread from LiveSdk. The constructor
 * builds a Handler on that looper and posts MSG_CREATE. That message registers the renderer, takes
 * the thread's current GL, calls onCreate and starts a self-rescheduling MSG_DRAW loop. release
 * posts MSG_DESTROY, which stops drawing, unregisters the renderer and calls onDestroy. All three
 * callbacks run on the one looper thread, so they never overlap.
 */
package com.fenrelor;

import android.os.Handler;
import android.os.Message;

public abstract class GL_Renderer implements LiveSdk.COM
{
    public GL_Renderer()
    {
        final GL_Looper looper = LiveSdk.instance.get_looper();
        m_handler = new Handler(looper.get()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what)
                {
                    case MSG_CREATE:
                        LiveSdk.instance.add(GL_Renderer.this);
                        m_gl = GL.current();
                        onCreate(m_gl);
                        sendEmptyMessage(MSG_DRAW);
                        break;
                    case MSG_DRAW:
                    {
                        long clock = LiveSdk.clock_ms();
                        onDraw(m_gl,clock);

                        // At 30 Fps the delay is 1000/30 = 33 ms. An Fps of 0 or below is treated
                        // as 1, giving 1000 ms. An Fps above 142 gives less than 7 ms and is
                        // raised to 7.
                        int delay = 1000/Math.max(Fps,1);
                        if(delay<7) delay = 7;

                        // Subtracts the time onDraw took: a 10 ms draw in a 33 ms frame gives a
                        // wait of 23 ms. An overrun gives a wait of 1 ms, and the wait never
                        // exceeds one frame.
                        long wait = clock + delay - LiveSdk.clock_ms();

                        if(wait>delay) wait = delay;
                        else if(wait<1) wait = 1;

                        m_handler.sendEmptyMessageDelayed(MSG_DRAW,wait);
                        break;
                    }
                    case MSG_DESTROY:
                        // m_gl is null before create has run or after destroy, so a repeated
                        // release does nothing. The handler queue processes messages in order, so
                        // MSG_CREATE runs before any MSG_DESTROY.
                        if(m_gl!=null)
                        {
                            m_handler.removeMessages(MSG_DRAW);
                            LiveSdk.instance.remove(GL_Renderer.this);
                            onDestroy(m_gl);
                            m_gl = null;
                        }
                        break;
                    default:
                    {
                        break;
                    }
                }
            }
        };

        m_handler.sendEmptyMessage(MSG_CREATE);
    }

    /**
     * Read on every frame, so a change takes effect at the next reschedule.
     */
    public volatile int Fps = 30;

    public Handler get_handler()
    {
        return m_handler;
    }

    @Override
    public void release()
    {
        try{m_handler.sendEmptyMessage(MSG_DESTROY);}catch (Exception e){e.printStackTrace();}
    }

    protected abstract void onCreate(GL gl);
    protected abstract void onDraw(GL gl,long clock);
    protected abstract void onDestroy(GL gl);

    private final int MSG_CREATE = 1;
    private final int MSG_DRAW = 2;
    private final int MSG_DESTROY = 3;

    private GL m_gl;
    private final Handler m_handler;
}
