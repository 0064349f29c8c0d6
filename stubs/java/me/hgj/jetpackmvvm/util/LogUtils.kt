// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): the members this project calls.
package me.hgj.jetpackmvvm.util

import android.util.Log

object LogUtils {
    private const val DEFAULT_TAG = "JetpackMvvm"

    fun warnInfo(msg: String?) = warnInfo(DEFAULT_TAG, msg)

    fun warnInfo(tag: String?, msg: String?) {
        Log.w(tag ?: DEFAULT_TAG, msg ?: "")
    }

    fun debugInfo(msg: String?) = debugInfo(DEFAULT_TAG, msg)

    fun debugInfo(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }
}
