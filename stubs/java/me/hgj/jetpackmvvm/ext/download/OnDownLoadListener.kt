// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): the members this project calls.
package me.hgj.jetpackmvvm.ext.download

interface OnDownLoadListener {
    fun onDownLoadPrepare(key: String)
    fun onDownLoadError(key: String, throwable: Throwable)
    fun onDownLoadSuccess(key: String, path: String, size: Long)
    fun onDownLoadPause(key: String)
    fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean)
}
