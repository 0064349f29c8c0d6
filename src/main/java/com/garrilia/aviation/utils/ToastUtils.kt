package com.garrilia.aviation.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilia.aviation.App

/**
 * One app-wide toast: a new message replaces the one on screen. Callable from any thread.
 */
object ToastUtils {
    private var handler: Handler? = null
    private var toast: Toast? = null

    fun init() {
        handler = Handler(Looper.getMainLooper())
    }

    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        val h = handler ?: return
        h.post {
            toast?.cancel()
            toast = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).also { it.show() }
        }
    }

    fun destroy() {
        toast?.cancel()
        toast = null
        handler?.removeCallbacksAndMessages(null)
    }
}
