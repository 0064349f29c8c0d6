/*
 * Runs a dedicated thread at urgent-audio priority with its own Android Looper, and creates a GL
 * object on that thread, so Handlers built on get() run there. The constructor starts the thread
 * and blocks until threadLoop signals readiness or 9999 ms pass. release quits the looper safely
 * and waits up to 999 ms for the GL object to be released and the thread to end.
 */
package com.fenrelor;

import android.os.Looper;

public class GL_Looper {

    public Looper get()
    {
        // Null if the constructor's wait timed out before the thread prepared its looper, or after
        // the loop has ended.
        return _looper;
    }

    GL_Looper()
    {
        _thread = new Thread("GL_Looper") {
            @Override
            public void run() {
                super.run();
                threadLoop();
            }
        };

        //  Wait thread running
        synchronized(_thread)
        {
            _running = true;
            // The thread starts while this lock is held, so its notifyAll cannot run until wait
            // releases the lock, and the signal is not missed.
            _thread.start();
            try {_thread.wait(9999);}catch (Exception ignored){}
        }
    }

    boolean is_running()
    {
        return _running;
    }

    void release()
    {
        _running = false;
        _looper.quitSafely();
        try{_thread.join(999);}catch (Exception ignored){}
        _thread = null;
    }

    private void threadLoop()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        Looper.prepare();
        _looper = Looper.myLooper();

        //  Message loop
        GL gl = new GL(null);
        synchronized (_thread)
        {
            _thread.notifyAll();
        }
        // Blocks until release calls quitSafely. The GL object is then released on the same thread
        // that created it.
        Looper.loop();
        gl.release();
        _looper = null;
    }

    private volatile boolean _running;
    private Looper _looper;
    private Thread _thread;
}
