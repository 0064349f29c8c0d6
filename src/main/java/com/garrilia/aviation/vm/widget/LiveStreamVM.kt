package com.garrilia.aviation.vm.widget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.livestream.LiveStreamSettings
import dji.v5.manager.datacenter.livestream.LiveStreamStatus
import dji.v5.manager.datacenter.livestream.LiveStreamStatusListener
import dji.v5.manager.datacenter.livestream.LiveStreamType
import dji.v5.manager.datacenter.livestream.RtmpSettings
import dji.v5.manager.datacenter.livestream.StreamQuality
import dji.v5.manager.interfaces.ICameraStreamManager
import dji.v5.utils.common.DiskUtil
import java.io.File
import java.io.FileOutputStream

/**
 * The aircraft's RTMP live push through the SDK's live stream manager: its status and errors as LiveData,
 * and a local copy of the pushed camera's frames in the cache folder "stream".
 */
class LiveStreamVM(application: Application) : AndroidViewModel(application) {

    private val manager = MediaDataCenter.getInstance().liveStreamManager

    val curLiveStreanmStatus = MutableLiveData<LiveStreamStatus?>()
    val curLiveStreamError = MutableLiveData<IDJIError?>()
    /** True once a stop has gone through. */
    val stopStream = MutableLiveData<Boolean>()

    private val statusListener = object : LiveStreamStatusListener {
        override fun onLiveStreamStatusUpdate(status: LiveStreamStatus?) = curLiveStreanmStatus.postValue(status)
        override fun onError(error: IDJIError?) = curLiveStreamError.postValue(error)
    }

    init {
        manager.addLiveStreamStatusListener(statusListener)
    }

    var liveStreamQuality: StreamQuality
        get() = manager.liveStreamQuality
        set(value) { manager.liveStreamQuality = value }

    var cameraIndex: ComponentIndexType
        get() = manager.cameraIndex
        set(value) { manager.cameraIndex = value }

    fun setRTMPConfig(url: String) {
        manager.liveStreamSettings = LiveStreamSettings.Builder().setLiveStreamType(LiveStreamType.RTMP)
            .setRtmpSettings(RtmpSettings.Builder().setUrl(url).build()).build()
    }

    fun startStream(callback: CommonCallbacks.CompletionCallback) = manager.startStream(callback)

    fun stopStream() {
        manager.stopStream(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() = stopStream.postValue(true)
            override fun onFailure(error: IDJIError) = curLiveStreamError.postValue(error)
        })
    }

    private var localCopy: FileOutputStream? = null

    /** While a push runs, each frame of the pushed camera is appended to one file per push. */
    fun beginDownloadStreamToLocal() {
        MediaDataCenter.getInstance().cameraStreamManager.addFrameListener(cameraIndex, ICameraStreamManager.FrameFormat.NV21) { data, offset, length, _, _, _ ->
            if (!manager.isStreaming) {
                localCopy?.close()
                localCopy = null
            } else {
                val dir = File(DiskUtil.getExternalCacheDirPath(getApplication(), "stream")).apply { mkdirs() }
                (localCopy ?: FileOutputStream(File(dir, "${System.currentTimeMillis()}.nv21")).also { localCopy = it })
                    .write(data, offset, length)
            }
        }
    }

    fun close() {
        manager.removeLiveStreamStatusListener(statusListener)
        localCopy?.close()
        localCopy = null
    }
}
