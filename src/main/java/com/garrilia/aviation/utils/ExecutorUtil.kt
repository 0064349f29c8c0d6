/*
 * Posts callbacks to the main thread with an optional delay through one lazily created Handler. It
 * also keeps two fixed pools: a private three-thread pool for background tasks and a public
 * five-thread pool for network work.
 */
package com.garrilia.aviation.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorUtil {
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper())}
    private val mThread: ExecutorService = Executors.newFixedThreadPool(3)
    val NETWORK_IO: ExecutorService = Executors.newFixedThreadPool(5)

    fun mainThread(delay: Long = 0L, runnable: () -> Unit) {
        mHandler.postDelayed({ runnable.invoke()},delay)
    }

    fun mainThread(delay: Long = 0L, task: Runnable) {
        mHandler.postDelayed({ task.run()},delay)
    }

    fun notMainThread(delay: Long = 0L, task: () -> Unit) {
        // The delay blocks the calling thread before the task is submitted.
        if (delay > 0) {
            SystemClock.sleep(delay)
        }
        mThread.submit { task.invoke()}
    }
}
