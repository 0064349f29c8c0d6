/*
 * Handles media playback and download for a preview screen through the SDK media manager.
 * downloadFile caches a camera file's original under the app's external cache by streaming chunks
 * into a buffered file, then hands the file to a callback. Play-state events reach observers
 * through videoPlayStatus once addVideoPlayStateListener has been called, and removeAllListener
 * resets and detaches them. seek, pause, resume and stop forward to the media manager and only log
 * the outcome, and showTime formats seconds for display.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData

import com.garrilia.aviation.App

import dji.sdk.keyvalue.value.common.IntMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.video.interfaces.IVideoDecoder
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.manager.datacenter.media.VideoPlayState
import dji.v5.manager.datacenter.media.VideoPlayStatus
import dji.v5.utils.common.DiskUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils

class PreviewViewModel : BaseViewModel() {
    private val TAG = "PreviewViewModel"
    var videoPlayStatus: MutableLiveData<VideoPlayStatus> = MutableLiveData()
    var videoPlayState: VideoPlayState = VideoPlayState.IDLE
    var videoDecoder: IVideoDecoder? = null
    var enterPlaybackSuccess = false
    private val mediaFileDir = "/mediafile"
    var mMediaFile: MediaFile? = null


    /**
     * Originals are cached under the external cache "/mediafile" folder, keyed by file name. If a
     * file with that name and the media file's size already exists, it goes to success without a
     * download.
     */
    fun downloadFile(
        mediaFile: MediaFile? = mMediaFile, success: (file: File) -> Unit
    ) {
        // The cache folder is made before the file is opened, because FileOutputStream does not
        // create missing parent folders.
        val file =
            File(DiskUtil.getExternalCacheDirPath(App.getInstance(), mediaFileDir))
        if (!file.exists()) {
            file.mkdirs()
        }
        val path = DiskUtil.getExternalCacheDirPath(
            App.getInstance(), "$mediaFileDir/${mediaFile?.fileName}"
        )
        val newFile = File(path)
        // A null mediaFile gives a null size, so this check is false and the name part of the path
        // is the text null.
        if (newFile.exists() && newFile.length() == mediaFile?.fileSize) {
            success.invoke(newFile)
            return
        }
        // The stream below opens in append mode, so a stale or partial file must be removed first
        // or new chunks would land after its old bytes.
        newFile.delete()
        if (mediaFile == null) return
        val outputstream = FileOutputStream(newFile, true)
        val mDataDownBos = BufferedOutputStream(outputstream)
        val beginTime = System.currentTimeMillis()

        // The download starts at offset 0, so the whole original is fetched each time.
        mediaFile?.pullOriginalMediaFileFromCamera(0, object : MediaFileDownloadListener {
            var writeFailed = false

            override fun onStart() {

            }

            override fun onProgress(total: Long, current: Long) {

            }

            // Each chunk is flushed at once. A write error is logged and recorded, and later chunks
            // are still written.
            override fun onRealtimeDataUpdate(bytes: ByteArray, position: Long) {
                //将mediaFile中的数据写入本地文件
                try {
                    mDataDownBos.write(bytes)
                    mDataDownBos.flush()
                } catch (e: IOException) {
                    writeFailed = true
                    LogUtils.warnInfo("MediaFile", "write error" + e.message)
                }
            }

            // success receives the file before the streams are closed, unless a chunk failed to write.
            override fun onFinish() {
                val spendTime = System.currentTimeMillis() - beginTime
                val fileSize = mediaFile.fileSize
                // A failed write deletes the file, so the next downloadFile call finds no cached
                // copy and downloads again.
                if (writeFailed) newFile.delete() else success.invoke(newFile)
                try {
                    outputstream.close()
                    mDataDownBos.close()
                } catch (e: IOException) {
                    LogUtils.warnInfo("MediaFile", "close error$e")
                }
            }

            // On failure a log line is written, the stream is closed, and success is not called.
            override fun onFailure(error: IDJIError) {
                LogUtils.warnInfo("MediaFile", "download error$error")
                try {
                    mDataDownBos.close()
                } catch (e: IOException) {
                    LogUtils.warnInfo("MediaFile", "close error$e")
                }
            }
        })

    }

    fun addVideoPlayStateListener() {
        // Each call registers one more listener. postValue lets the SDK report from any thread,
        // and observers receive the status on the main thread.
        MediaDataCenter.getInstance().mediaManager.addVideoPlayStateListener { status ->
            videoPlayStatus.postValue(status)
        }
    }

    fun removeAllListener() {
        // A default-built status is posted first, so observers are left with an empty status
        // rather than the last reported one.
        videoPlayStatus.postValue(VideoPlayStatus.Builder().build())
        MediaDataCenter.getInstance().mediaManager.removeAllVideoPlayStateListener()
    }

    fun seek(position: Int) {
        IntMsg().setValue(position)
        // Results of seek, pause, resume and stop are only logged, so callers get no success or
        // failure signal from them.
        MediaDataCenter.getInstance().mediaManager
            .seekVideo(position, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    LogUtils.warnInfo(TAG, "seekVideo video success")
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(TAG, "seekVideo video faild$error")
                }
            })
    }

    fun pause() {
        MediaDataCenter.getInstance().mediaManager
            .pauseVideo(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    LogUtils.warnInfo(TAG, "play success")
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(TAG, "play video faild$error")
                }
            })
    }

    fun resume() {
        MediaDataCenter.getInstance().mediaManager
            .resumeVideo(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    LogUtils.warnInfo(TAG, "resume success")
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(TAG, "resume video faild$error")
                }
            })
    }

    fun stop() {
        MediaDataCenter.getInstance().mediaManager
            .stopVideo(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    LogUtils.warnInfo(TAG, "stop success")
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(TAG, "stop video faild$error")
                }
            })
    }

    /**
     * Converts a count of seconds to hh:mm:ss. For 3725 it gives hour 1, minute 62 % 60 = 2 and
     * second 5, so "01:02:05". Hours are not wrapped, so 360000 gives "100:00:00".
     */
    fun showTime(time: Int): String {
        var second = time
        var minute = second / 60
        val hour = minute / 60
        second = second % 60
        minute %= 60
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }


}
