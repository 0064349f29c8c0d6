/*
 * Blocking OkHttp download run on the IO dispatcher: the body streams into a .part file beside the
 * target, which replaces the target only once the stream ends. Listener calls go prepare, progress
 * updates, a final update flagged done, then success; any failure ends instead in onDownLoadError,
 * and a kept existing file gets only success.
 */
package com.garrilia.aviation.utils.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.download.OnDownLoadListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file over HTTP into destPath/destFileName, reporting to the listener under uniKey.
 * An existing file of that name is kept and reported when rename is false; else it is replaced.
 */
object DownLoadManager {
    /**
     * Created on the first download and reused by every later one.
     */
    private val client by lazy { OkHttpClient() }

    suspend fun downLoad(
        url: String,
        uniKey: String,
        destPath: String,
        destFileName: String,
        rename: Boolean,
        listener: OnDownLoadListener
    ) = withContext(Dispatchers.IO) {
        val file = File(destPath, destFileName)
        if (!rename && file.exists()) {
            listener.onDownLoadSuccess(uniKey, file.absolutePath, file.length())
            return@withContext
        }
        listener.onDownLoadPrepare(uniKey)
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body!!
                val count = body.contentLength()
                File(destPath).mkdirs()
                val part = File(destPath, "$destFileName.part")
                var read = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // Integer percent: 4096 of 16384 bytes gives 25; an unknown length
                            // (contentLength -1) reports 0 throughout.
                            val progress = if (count > 0) (read * 100 / count).toInt() else 0
                            listener.onUpdate(uniKey, progress, read, count, false)
                        }
                    }
                }
                listener.onUpdate(uniKey, 100, read, count, true)
                // Any old file is removed first, since File.renameTo onto an existing file depends
                // on the platform.
                file.delete()
                if (!part.renameTo(file)) throw IOException("cannot write ${file.absolutePath}")
                listener.onDownLoadSuccess(uniKey, file.absolutePath, file.length())
            }
        } catch (e: Exception) {
            // All listener calls, this one included, come from an IO worker thread, not the main
            // thread.
            listener.onDownLoadError(uniKey, e)
        }
    }
}
