/*
 * Exposes an aircraft megaphone payload to the UI through LiveData, and records or fetches audio
 * clips for it. Key listeners copy payload connection flags and the play state of the selected
 * megaphone into LiveData, and thin wrappers forward settings and playback calls to
 * MegaphoneManager. Microphone audio flows from AudioRecordHandler into an OpusEncoder, and the
 * encoded bytes are written to a file on a private background thread. Downloaded Opus clips, or
 * PCM clips converted to Opus, are published as a local path. startRecord must run before
 * stopRecord has any effect, and onCleared stops recording, drops listeners and quits the
 * background thread.
 */
package com.garrilia.aviation.vm

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrilia.aviation.App

import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.PayloadKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.payload.MegaphonePlayStateMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.IDJIError
import dji.v5.common.recorder.AudioRecordHandler
import dji.v5.common.recorder.EncodedDataCallback
import dji.v5.common.recorder.OpusEncoder
import dji.v5.common.recorder.PCMTools
import dji.v5.common.recorder.SourceDataCallback
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.megaphone.FileInfo
import dji.v5.manager.aircraft.megaphone.MegaphoneIndex
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import dji.v5.manager.aircraft.megaphone.PlayMode
import dji.v5.manager.aircraft.megaphone.RealTimeTransimissionStateListener
import dji.v5.manager.aircraft.megaphone.UploadState
import dji.v5.manager.aircraft.megaphone.WorkMode
import dji.v5.utils.common.FileUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

import com.garrilia.aviation.utils.download.DownLoadManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.download.OnDownLoadListener
import me.hgj.jetpackmvvm.util.LogUtils

class MegaphoneVM : BaseViewModel() {

    val TAG = "MegaphoneVM"

    /**
     * Starts at UNKNOWN, follows the real-time transmission listener, and returns to UNKNOWN five
     * seconds after UPLOAD_SUCCESS.
     */
    val curRealTimeUploadedState = MutableLiveData<UploadState>(UploadState.UNKNOWN)

    /**
     * Sent and total byte counts of the current real-time transmission, read through the getters
     * below; both go back to 0 in the post-success reset.
     */
    private val curRealTimeSentBytes = MutableLiveData<Long>(0L)

    private val curRealTimeTotalBytes = MutableLiveData<Long>(0L)

    /**
     * The four connection flags are only written with non-null values from the KeyConnection
     * listeners in init, so a null report keeps the last known value.
     */
    var isLeftPayloadConnect = MutableLiveData<Boolean>(false)

    var isRightPayloadConnect = MutableLiveData<Boolean>(false)

    var isUpPayloadConnect = MutableLiveData<Boolean>(false)

    var isOSDKPayloadConnect = MutableLiveData<Boolean>(false)


    /**
     * Has no initial value until the play-state key of the selected megaphone reports something.
     */
    var megaphonePlayState = MutableLiveData<MegaphonePlayStateMsg>()

    var isQuickPlay = true

    /**
     * Remembers which index's play-state key is being listened to, so addListener can cancel it
     * before switching; UNKNOWN means no such listener yet.
     */
    var curMegaphoneIndex = MegaphoneIndex.UNKNOWN

    val ttsInfoValue = MutableLiveData<String>()

    val loadValue = MutableLiveData<Int>(101)

    /**
     * Receives the file name of the last recording when stopRecord runs.
     */
    val fileNameValue = MutableLiveData<String>()

    /**
     * Set to true only when setting the megaphone index fails with the MEGAPHONE_DISCONNECT code.
     */
    val switchMegaphoneStatus = MutableLiveData<Boolean>(false)


    //////////////////////////////////////// Audio //////////////////////////
    private var audioRecorderHandler: AudioRecordHandler? = null
    private var opusEncoder: OpusEncoder? = null
    private var mAudioBos: BufferedOutputStream? = null
    /**
     * Guards startRecord and stopRecord so that repeated calls of either one do nothing.
     */
    private var isRecording = false

    /**
     * Written as a side effect of getSavedPath; stopRecord reads its name for fileNameValue.
     */
    private var savePath: File? = null
    private var saveRawPath: File? = null
    /**
     * Completion callback that does nothing on success and only logs the error on failure.
     */
    private val commonCallbacks = object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
        }

        override fun onFailure(error: IDJIError) {
            LogUtils.warnInfo("set volume failed: $error")
        }
    }

    fun getCurRealTimeSentBytes(): MutableLiveData<Long> {
        return curRealTimeSentBytes
    }

    fun getCurRealTimeTotalBytes(): MutableLiveData<Long> {
        return curRealTimeTotalBytes
    }

    /**
     * Each update is posted to the main looper because LiveData.value may only be set on the main
     * thread, whichever thread reports progress.
     */
    private val listener: RealTimeTransimissionStateListener = object : RealTimeTransimissionStateListener {
        override fun onProgress(sentBytes: Long, totalBytes: Long) {

            handlerMain?.post {
                curRealTimeSentBytes.value = sentBytes
                curRealTimeTotalBytes.value = totalBytes
            }
        }

        override fun onUploadedStatus(state: UploadState?) {
            handlerMain?.post {
                curRealTimeUploadedState.value = state
            }
            // The reset is delayed 5000 ms so the UI can show success for a while; it runs on the
            // same main looper, after the state update posted just above.
            if (state == UploadState.UPLOAD_SUCCESS) {
                /*reset*/
                handlerMain?.postDelayed({
                    curRealTimeUploadedState.value = UploadState.UNKNOWN
                    curRealTimeSentBytes.value = 0L
                    curRealTimeTotalBytes.value = 0L
                }, 5000)
            }
        }
    }

    /**
     * Background looper that serialises writes to the recording stream; the main-looper handler
     * carries LiveData updates.
     */
    private val handlerThread = HandlerThread("IO_Handler_Thread")
    var handler: Handler? = null
    private var handlerMain: Handler? = null

    /**
     * The thread must be started before its looper is taken for the handler, and both handlers
     * exist before any listener that posts to them.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        handlerMain = Handler(Looper.getMainLooper())
        addListener()
        // Listening with this view model as holder lets cancelListen(this) in onCleared remove all
        // these key listeners at once.
        PayloadKey.KeyConnection.create(ComponentIndexType.LEFT_OR_MAIN).listen(this) {
            isLeftPayloadConnect.value = it ?: return@listen
        }
        PayloadKey.KeyConnection.create(ComponentIndexType.RIGHT).listen(this) {
            isRightPayloadConnect.value = it ?: return@listen
        }
        PayloadKey.KeyConnection.create(ComponentIndexType.UP).listen(this) {
            isUpPayloadConnect.value = it ?: return@listen
        }
        PayloadKey.KeyConnection.create(ComponentIndexType.FPV).listen(this) {
            isOSDKPayloadConnect.value = it ?: return@listen
        }
        // Asks the megaphone for its current index so the play-state listener follows whatever
        // megaphone is already selected.
        getMegaphoneIndex(object : CommonCallbacks.CompletionCallbackWithParam<MegaphoneIndex> {
            override fun onSuccess(megaphoneIndex: MegaphoneIndex?) {
                this@MegaphoneVM.addListener(megaphoneIndex!!)
            }

            override fun onFailure(error: IDJIError) {
                LogUtils.warnInfo(TAG, "get megaphone index failed")
            }

        })
    }


    /**
     * Applies the startup settings as a chain: index UPSIDE, then the remembered volume, then
     * SINGLE play mode, then VOICE work mode, each step only after the previous one succeeds; the
     * first failure logs and stops the chain.
     */
    fun initPlay() {
        setMegaphoneIndex(MegaphoneIndex.UPSIDE, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                setVolume(volumeMg, object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        setPlayMode(PlayMode.SINGLE, object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {
                                setWorkMode(WorkMode.VOICE, object : CommonCallbacks.CompletionCallback {
                                    override fun onSuccess() {
                                        LogUtils.warnInfo(TAG, "初始化成功")
                                    }

                                    override fun onFailure(error: IDJIError) {
                                        LogUtils.warnInfo("set Work Mode failed: $error")
                                    }
                                })
                            }

                            override fun onFailure(error: IDJIError) {
                                LogUtils.warnInfo("set Play Mode failed: $error")
                            }
                        })
                    }

                    override fun onFailure(error: IDJIError) {
                        LogUtils.warnInfo("set volume failed: $error")
                    }
                })
            }

            override fun onFailure(error: IDJIError) {
                LogUtils.warnInfo("set Megaphone Index failed: $error")
                if (error.errorType() == ErrorType.MEGAPHONE && error.errorCode() == "MEGAPHONE_DISCONNECT") {
                    switchMegaphoneStatus.value = true
                }
            }
        })
    }

    /**
     * Recording is stopped first so its flush and close are queued on the background thread, and
     * quitSafely still runs messages already due before the looper ends.
     */
    override fun onCleared() {
        stopRecord()
        removeAllListener()
        // Cancels the UP connection key explicitly, then every key listener held by this view
        // model.
        KeyManager.getInstance().cancelListen(KeyTools.createKey(PayloadKey.KeyConnection, ComponentIndexType.UP))
        KeyManager.getInstance().cancelListen(this)
        handlerThread.quitSafely()
    }

    fun removeAllListener() {
        MegaphoneManager.getInstance().clearAllRealTimeTransmissionStateListener()
    }

    /**
     * Default volume 80; setVolume overwrites it, and initPlay reuses it.
     */
    var volumeMg = 80

    /**
     * The value is stored before the SDK answers, so it stays changed even if the call fails.
     */
    fun setVolume(volume: Int = volumeMg, callback: CommonCallbacks.CompletionCallback?) {
        volumeMg = volume
        MegaphoneManager.getInstance().setVolume(volume, callback)
    }

    fun getVolume(callback: CommonCallbacks.CompletionCallbackWithParam<Int>) {
        MegaphoneManager.getInstance().getVolume(callback)
    }

    /**
     * The play-state listener is switched right after the request, without waiting for the
     * callback, so it moves to the new index even if setting the index fails.
     */
    fun setMegaphoneIndex(megaphoneIndex: MegaphoneIndex, callback: CommonCallbacks.CompletionCallback) {
        MegaphoneManager.getInstance().setMegaphoneIndex(megaphoneIndex, callback)
        addListener(megaphoneIndex)
    }

    fun getMegaphoneIndex(callback: CommonCallbacks.CompletionCallbackWithParam<MegaphoneIndex>) {
        MegaphoneManager.getInstance().getMegaphoneIndex(callback)
    }

    fun setPlayMode(playMode: PlayMode, callback: CommonCallbacks.CompletionCallback) {
        MegaphoneManager.getInstance().setPlayMode(playMode, callback)
    }

    fun getPlayMode(callback: CommonCallbacks.CompletionCallbackWithParam<PlayMode>) {
        MegaphoneManager.getInstance().getPlayMode(callback)
    }

    fun setWorkMode(workMode: WorkMode, callback: CommonCallbacks.CompletionCallback) {
        MegaphoneManager.getInstance().setWorkMode(workMode, callback)
    }

    fun getWorkMode(callback: CommonCallbacks.CompletionCallbackWithParam<WorkMode>) {
        MegaphoneManager.getInstance().getWorkMode(callback)
    }

    fun getStatus(callback: CommonCallbacks.CompletionCallbackWithParam<MegaphoneStatus>) {
        MegaphoneManager.getInstance().getStatus(callback)
    }

    fun startPlay(callback: CommonCallbacks.CompletionCallback) {
        MegaphoneManager.getInstance().startPlay(callback)
    }

    fun stopPlay(callback: CommonCallbacks.CompletionCallback?) {
        MegaphoneManager.getInstance().stopPlay(callback)
    }

    fun pushFileToMegaphone(fileInfo: FileInfo, callback: CommonCallbacks.CompletionCallbackWithProgress<Int>) {
        MegaphoneManager.getInstance().startPushingFileToMegaphone(fileInfo, callback)
    }

    fun stopPushingFile(callback: CommonCallbacks.CompletionCallback?) {
        MegaphoneManager.getInstance().cancelPushingFileToMegaphone(callback)
    }

    fun addListener() {
    }

    /**
     * Cancels the play-state key of the previous index, listens on the new one and records it;
     * calling it again with the same index, say UPSIDE, cancels and re-registers that same key.
     */
    fun addListener(megaphoneIndex: MegaphoneIndex) {
        if (curMegaphoneIndex != MegaphoneIndex.UNKNOWN) {
            KeyManager.getInstance().cancelListen(PayloadKey.KeyMegaphonePlayState.create(ComponentIndexType.find(curMegaphoneIndex.value())), this)
        }
        PayloadKey.KeyMegaphonePlayState.create(ComponentIndexType.find(megaphoneIndex.value())).listen(this) {
            megaphonePlayState.value = it ?: return@listen
        }
        curMegaphoneIndex = megaphoneIndex
    }

    /**
     * Builds the recording pipeline: raw buffers from the recorder go into the encoder, and each
     * encoded chunk is posted to the background handler to be appended to mAudioBos, so all writes
     * happen on one thread in order.
     */
    private fun initRecorder() {
        audioRecorderHandler = AudioRecordHandler.getInstance()
        audioRecorderHandler?.init()
        opusEncoder = OpusEncoder()
        opusEncoder!!.config(audioRecorderHandler?.audioConfig)
        opusEncoder!!.setEncodedDataCallback(EncodedDataCallback { data, size ->
            if (handler != null) {
                handler!!.post { mAudioBos!!.write(data, 0, size) }
            }
        })
        audioRecorderHandler!!.setDataCallBack(SourceDataCallback { data, index -> opusEncoder!!.putData(data) })
    }

    /**
     * Duration of the last recording in milliseconds, and its start time; both stay -1 until a
     * recording has started.
     */
    private var mDuration: Long = -1
    private var mStartTime: Long = -1
    /**
     * Opens the output stream before starting the recorder and encoder, so the first encoded chunk
     * already has somewhere to go; FileOutputStream creates or truncates the file.
     */
    fun startRecord(fileName: String = "") {
        if (isRecording) {
            return
        }
        val startTime = System.currentTimeMillis()
        mAudioBos = BufferedOutputStream(FileOutputStream(getSavedPath(fileName)))
        mStartTime = System.currentTimeMillis()
        isRecording = true
        initRecorder()
        audioRecorderHandler!!.start()
        opusEncoder!!.start()
    }

    /**
     * Stops the recorder before releasing it and the encoder. The stream is captured in a local
     * variable so the posted flush and close act on this recording's stream, and they queue behind
     * any pending writes. Starting at 1000 ms and stopping at 4500 ms gives mDuration 3500.
     */
    fun stopRecord() {
        if (!isRecording) {
            return
        }
        mDuration = System.currentTimeMillis() - mStartTime
        isRecording = false
        audioRecorderHandler!!.stop()
        audioRecorderHandler!!.release()
        opusEncoder!!.release()
        audioRecorderHandler = null
        opusEncoder = null
        val bos = mAudioBos
        handler?.post {
            bos?.flush()
            bos?.close()
        }
        fileNameValue.value = savePath?.name
    }

    /**
     * Builds the path under the RecordFile folder of the app's external files dir and stores it in
     * savePath; "alert" gives alert.opus, an empty name gives AudioTest.opus.
     */
    fun getSavedPath(fileName: String = ""): File {
        return File(
            FileUtils.getMainDir(App.instance.getExternalFilesDir(""), "RecordFile"), if (fileName.isEmpty()) {
                "AudioTest.opus"
            } else {
                "$fileName.opus"
            }
        ).also { savePath = it }
    }

    /**
     * Fixed PCM path in the same folder, also stored in saveRawPath.
     */
    fun getRawSavedPath(): File {
        return File(
            FileUtils.getMainDir(App.instance.getExternalFilesDir(""), "RecordFile"), "Raw_AudioTest.pcm"
        ).also { saveRawPath = it }
    }

    /**
     * Local path of the last downloaded clip; it is set with postValue because download callbacks
     * may arrive off the main thread.
     */
    var opusLocalUrl = MutableLiveData<String>()

    /**
     * Deletes any earlier file of the same fixed name before downloading, so each download
     * replaces the previous clip; only a success with a non-empty path is published, and every
     * other download event is ignored.
     */
    fun downOpus(url: String) {
        viewModelScope.launch {
            var destPath = File(App.instance.getExternalFilesDir(null)?.path!!, "F9喊话.opus")
            if (destPath.exists()) {
                destPath.delete()
            }
            DownLoadManager.downLoad(
                url, uniKey = url, destPath = App.instance.getExternalFilesDir(null)?.path!!,
                destFileName = "F9喊话.opus", rename = true, object : OnDownLoadListener {
                    override fun onDownLoadPrepare(key: String) {

                    }

                    override fun onDownLoadPause(key: String) {

                    }

                    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                        if (path.isNotEmpty()) {
                            opusLocalUrl.postValue(path)
                        }
                    }

                    override fun onDownLoadError(key: String, throwable: Throwable) {

                    }

                    override fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) {

                    }

                })
        }
    }

    /**
     * Same flow as downOpus, but on success the PCM file is converted to Opus synchronously on the
     * callback's thread, and the resulting Opus path is the one published.
     */
    fun downPcm(url: String) {
        viewModelScope.launch {
            var destPath = File(App.instance.getExternalFilesDir(null)?.path!!, "F9喊话.pcm")
            if (destPath.exists()) {
                destPath.delete()
            }
            DownLoadManager.downLoad(
                url, uniKey = url, destPath = App.instance.getExternalFilesDir(null)?.path!!,
                destFileName = "F9喊话.pcm", rename = true, object : OnDownLoadListener {
                    override fun onDownLoadPrepare(key: String) {

                    }

                    override fun onDownLoadPause(key: String) {

                    }

                    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                        if (path.isNotEmpty()) {
                            val opusPath = PCMTools.convertToOpusFileSync(path)
                            opusLocalUrl.postValue(opusPath)
                        }
                    }

                    override fun onDownLoadError(key: String, throwable: Throwable) {

                    }

                    override fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) {

                    }

                })
        }
    }
}
