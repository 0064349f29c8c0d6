/*
 * Drives a drone camera's media through the DJI media manager and sends chosen files to a backend.
 * Construction sets up a flight info model, registers list-state listeners, enables playback and
 * asks the camera for its file list. The current list and each state change reach the UI through
 * LiveData. downloadFile copies an original into an external cache folder and resumes from a
 * partial file. Both upload methods read those cached copies, so a file must be downloaded before
 * it is uploaded, and upMediaByTask then reports the entries collected by uploadMaterialNew for
 * the current task. disable and onCleared remove the listeners and release the manager.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData

import com.garrilia.aviation.App
import com.garrilia.aviation.data.Constant.SUCCESS_CODE
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.HttpResponse
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.data.http.launchuploadAsync
import com.garrilia.aviation.model.BaseHttpBean
import com.garrilia.aviation.model.CustomDJDATA
import com.garrilia.aviation.model.Media
import com.garrilia.aviation.model.PlanMedia
import com.garrilia.aviation.model.UpFileByUid
import com.garrilia.aviation.model.UpMediaByUid
import com.garrilia.aviation.model.UpdateCountResult
import com.garrilia.aviation.model.flight.FlightInfoModel
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.SignUtil
import com.garrilia.aviation.utils.ToastUtils

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.manager.datacenter.media.MediaFileListData
import dji.v5.manager.datacenter.media.MediaFileListState
import dji.v5.manager.datacenter.media.PullMediaFileListParam
import dji.v5.utils.common.DiskUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils

/**
 * @desc 文件
 */
class AlbumViewModel : BaseViewModel() {
    /**
     * Flight info model built on the SDK model and the in-memory keyed store; it is set up in init
     * and cleaned up in onCleared. Its aircraft serial stream keeps App.localUserInfo's serial
     * current, and the uploads send that serial as a form field.
     */
    private val widgetModel = FlightInfoModel(
        DJISDKModel.getInstance(),
        ObservableInMemoryKeyedStore.getInstance()
    )

    val logTag: String = javaClass.simpleName

    //云端的照片数据
    val mCloudPhotoList by lazy {
        MutableLiveData<List<String>>()
    }

    //无人机端的照片数据
    var mediaFileListData: MutableLiveData<MediaFileListData> = MutableLiveData()

    //无人机端的照片同步状态
    var fileListState: MutableLiveData<MediaFileListState> =
        MutableLiveData<MediaFileListState>()

    var photomediaFile: MediaFile? = null

    var videomediaFile: MediaFile? = null

    //选择下载的图片
    val mSelectDownCount by lazy {
        MutableLiveData(ArrayList<Int>())
    }

    //素材上传任务
    var mUploadTask: Job? = null


    /**
     * Folder under the app's external cache dir; downloadFile writes each original here under its
     * camera file name, and both upload methods read the same path, so an upload needs a finished
     * download of that file.
     */
    val mediaFileDir = "/mediafile"
    /**
     * Media entries from the latest uploadMaterialNew batch, reported by upMediaByTask for the
     * second task type; cleared at the start of each batch.
     */
    private val mediaList = arrayListOf<Media>()
    /**
     * Server file values from the same batch, sent by upMediaByTask together with a flight record
     * id for the first task type.
     */
    val fileList = arrayListOf<String>()

    /**
     * Order matters: the listeners are registered before playback is enabled and the list is
     * pulled, so the state changes caused by the pull reach fileListState and the UP_TO_DATE
     * handler.
     */
    init {
        widgetModel.setup()
        widgetModel.getAircraftSN.subscribe {
            App.localUserInfo.updateSn(it)
        }
        init()
        enable()
        // Both index and count are -1 here; the callback of the pull only logs, and the list
        // itself is posted by the UP_TO_DATE listener.
        pullMediaFileListFromCamera(-1, -1)
    }


    private fun init() {
        // Two state listeners end up registered: this one forwards every state to fileListState,
        // and the one below reposts the list once the state becomes UP_TO_DATE.
        addMediaFileListStateListener()
        // Posts whatever list the manager already holds, so an earlier pulled list shows without
        // waiting for a new state.
        postMediaFileList()
        MediaDataCenter.getInstance().mediaManager
            .addMediaFileListStateListener { state: MediaFileListState ->
                if (state == MediaFileListState.UP_TO_DATE) {
                    postMediaFileList()
                }
            }
    }

    /**
     * 进入相册回放
     */
    private fun enable() {
        // Exceptions thrown while calling enable are swallowed by runCatching, and callback
        // failures are only logged.
        runCatching {
            MediaDataCenter.getInstance().mediaManager
                .enable(object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        LogUtils.warnInfo(logTag, "enable playback success")
                    }

                    override fun onFailure(error: IDJIError) {
                        LogUtils.warnInfo(logTag, "error is " + error.description())
                    }
                })
        }
    }

    private fun addMediaFileListStateListener() {
        MediaDataCenter.getInstance().mediaManager
            .addMediaFileListStateListener { state: MediaFileListState ->
                fileListState.postValue(state)
            }
    }

    /**
     * 拉去文件列表
     */
    fun pullMediaFileListFromCamera(mediaFileIndex: Int, count: Int) {
        val startTime = System.currentTimeMillis()
        // Index and count go unchanged into the pull parameter; completion is only logged, and the
        // resulting list reaches mediaFileListData through the UP_TO_DATE listener set up in init.
        MediaDataCenter.getInstance().mediaManager.pullMediaFileListFromCamera(
            PullMediaFileListParam.Builder().mediaFileIndex(mediaFileIndex)
                .count(count).build(),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    LogUtils.warnInfo(
                        logTag,
                        "fetch success"
                    )
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(logTag, "fetch failed" + error)
                }
            }
        )
    }

    private fun postMediaFileList() {
        // Reads the manager's cached list; postValue lets this run from SDK callback threads as
        // well as the main thread.
        val mediaFileListData = MediaDataCenter.getInstance().mediaManager.mediaFileListData
        if (mediaFileListData != null) {
            this.mediaFileListData.postValue(mediaFileListData)
        } else {
            // No list data yet; the UP_TO_DATE listener registered in init() calls this again
            // once the camera list is ready.
            LogUtils.warnInfo(logTag, "media file list data not ready")
        }
    }

    fun getMediaNameList() {
        // The third lambda picks and makes the request, the first posts the response's mData to
        // mCloudPhotoList, and the second is left empty.
        launch({
            mCloudPhotoList.postValue(it.mData)
        }, {

        },
            {
                // When platformAppVer is "1" a signed BaseHttpBean is sent; otherwise the request
                // depends on the task type saved in MMKV under TASK_TYPE and on the current
                // taskId, with the second named type sending PlanMedia and every other value
                // fetching images by task id.
                if (App.platformAppVer == "1") {
                    val base = BaseHttpBean()
                    base.mSign = SignUtil.createSign(base, BaseHttpBean::class.java)
                    HttpManager.instance.serviceApi().requestMediaNameList(base)
                } else {
                    val taskId = App.localUserInfo.taskId
                    val type = MMKVUtil.decodeString("TASK_TYPE")
                    if (type == "智能巡检") {
                        HttpManager.instance.serviceApiV2.getImgByTaskId(taskId)
                    } else if (type == "联合指挥") {
                        val media = PlanMedia(taskId)
                        HttpManager.instance.serviceApi().planMedia(media)
                    } else {
                        HttpManager.instance.serviceApiV2.getImgByTaskId(taskId)
                    }
                }
            })
    }

    /**
     * 素材上传
     */
    fun uploadMaterial(data: List<CustomDJDATA>, success: ((Int, Int) -> Unit)) {
        // Only items with mIsSelected set are uploaded; with none selected the method returns and
        // mUploadTask keeps its previous job.
        val files = data.filter { it.mIsSelected }.map { it.mMediaFile }
        if (files.isEmpty()) {
            return
        }
        // One suspend task per file is built and handed to launchuploadAsync; each task builds its
        // request only when it runs.
        val uploadTasks = arrayListOf<suspend CoroutineScope.() -> HttpResponse<Any>>()
        val uploadApi = HttpManager.instance.uploadApi
        files.indices.forEach { i ->
            uploadTasks.add {
                val file = files[i] as MediaFile
                // Reads the cached copy that downloadFile wrote under this file name.
                val path =
                    DiskUtil.getExternalCacheDirPath(App.instance, mediaFileDir + "/" + file.fileName)
                val f = File(path)
                // The form carries the user's token and aircraft serial, with the file itself as
                // the part named file.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", App.localUserInfo.mToken)
                    .addFormDataPart("sn", App.localUserInfo.mSn)
                    .addFormDataPart(
                        "file", f.name,
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), f)
                    )
                    .build()
                uploadApi.uploadMediaImg(requestBody)
            }
        }
        mUploadTask = launchuploadAsync({

        }, { ret, resp ->
            if (resp.mErrCode == SUCCESS_CODE) {
                // ret + 1 is passed as the count done, so with three files a successful response
                // for ret 0 gives success(1, 3); a response with any other error code does not
                // call success.
                success(ret + 1, files.size)
            }
        }, {

        }, uploadTasks)
    }

    fun uploadMaterialNew(data: List<CustomDJDATA>, success: ((Int, Int) -> Unit)) {
        // Unlike uploadMaterial, every item is uploaded regardless of mIsSelected, and both result
        // lists are emptied first so they hold only this batch.
        mediaList.clear()
        fileList.clear()
        val files = data.map { it.mMediaFile }
        if (files.isEmpty()) {
            return
        }
        val uploadTasks = arrayListOf<suspend CoroutineScope.() -> HttpResponse<List<Media>>>()
        files.indices.forEach { i ->
            uploadTasks.add {
                val file = files[i]
                val path =
                    DiskUtil.getExternalCacheDirPath(
                        App.instance,
                        mediaFileDir + "/" + file?.fileName
                    )
                val f = File(path)
                // Besides the file part named files, the form sends the serial as imei, the token,
                // and fixed platform and folder values.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("imei", App.localUserInfo.mSn)
                    .addFormDataPart("token", App.localUserInfo.mToken)
                    .addFormDataPart("platform", "1011")
                    .addFormDataPart("folder", "plan")
                    .addFormDataPart(
                        "files", f.name,
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), f)
                    )
                    .build()
                HttpManager.instance.uploadApi.uploadIndex(requestBody)
            }
        }
        mUploadTask = launchuploadAsync({

        }, { ret, resp ->
            if (resp.mErrCode == SUCCESS_CODE) {
                // Only the first entry of each response is kept and added to both lists; a null or
                // empty list adds nothing but still calls success.
                val data = resp.mData
                data?.let {
                    if (!data.isNullOrEmpty()) {
                        mediaList.add(Media(data[0].file, data[0].file_key, data[0].file_name))
                        fileList.add(data[0].file)
                    }
                }
                success(ret + 1, files.size)
            }
        }, {

        }, uploadTasks)
    }

    /**
     * 按任务上报媒体
     */
    fun upMediaByTask() {
        // Only the two named task types report anything; any other TASK_TYPE value does nothing.
        val type = MMKVUtil.decodeString("TASK_TYPE")
        if (type == "智能巡检") {
            // For the first type the task's flight records are fetched first, and the first
            // record's flightRecordId is sent with fileList; an empty or null record list sends
            // nothing.
            getUpdateCount {
                if (!it.isNullOrEmpty()) {
                    launch(
                        {
                            // After the report's response the cloud photo list is reloaded through
                            // getMediaNameList.
                            ToastUtils.showToast("任务执行成功！")
                            getMediaNameList()
                        }, {

                        },
                        {
                            val upFile = UpFileByUid(it[0].flightRecordId, fileList)
                            HttpManager.instance.serviceApiV2.mediaByTaskId(upFile)
                        }
                    )
                }
            }
        } else if (type == "联合指挥") {
            launch(
                {
                    ToastUtils.showToast("任务执行成功！")
                    getMediaNameList()
                }, {

                },
                {
                    // For the second type the task id and flight record id stored in localUserInfo
                    // are sent with mediaList.
                    val taskId = App.localUserInfo.taskId
                    val record = App.localUserInfo.flightRecordId
                    val upMediaByUid = UpMediaByUid(taskId, record, mediaList)
                    HttpManager.instance.serviceApi().implementPlanResult(upMediaByUid)
                }
            )
        }
    }

    /**
     * Fetches the flight records for the current task and hands their mData, which may be null, to
     * success when one is given.
     */
    fun getUpdateCount(success: (((List<UpdateCountResult>?) -> Unit))? = null) {
        launch(
            {
                success?.invoke(it.mData)
            }, {

            },
            {
                val taskId = App.localUserInfo.taskId
                HttpManager.instance.serviceApiV2.getRecordFlight(taskId)
            }
        )
    }

    /**
     * 下载文件
     */
    fun downloadFile(mediaFile: MediaFile, success: (() -> Unit)) {
        //字节数据缓存文件
        val dir = File(DiskUtil.getExternalCacheDirPath(App.instance, mediaFileDir))
        // Creates the cache folder before the output stream is opened inside it.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val path =
            DiskUtil.getExternalCacheDirPath(App.instance, mediaFileDir + "/" + mediaFile.fileName)
        var fileWriteBufferSize: Long = 0
        val file = File(path)
        // An existing file's length becomes the resume offset: with 4096 bytes already on disk,
        // the pull starts at offset 4096 and the new bytes are appended.
        if (file.exists()) {
            //文件已存在需要记录已写大小
            fileWriteBufferSize = file.length()
        }
        //打开输出流，append为true则 每次写入的新数据会追加到文件尾部
        val fileOutputStream = FileOutputStream(file, true)
        val dataOutputStream = BufferedOutputStream(fileOutputStream)
        val startTime = System.currentTimeMillis()
        var writeFailed = false
        // Pulls the original from the resume offset, and the listener writes the chunks as they
        // arrive.
        mediaFile.pullOriginalMediaFileFromCamera(
            fileWriteBufferSize,
            object : MediaFileDownloadListener {
                override fun onStart() {

                }

                override fun onRealtimeDataUpdate(bytes: ByteArray, position: Long) {
                    // Once a write fails, later chunks are dropped, so no data is written after a
                    // gap.
                    if (writeFailed) return
                    try {
                        // Flushing each chunk keeps file.length() equal to the bytes written,
                        // which the next call uses as its offset.
                        dataOutputStream.write(bytes)
                        dataOutputStream.flush()
                    } catch (e: IOException) {
                        writeFailed = true
                        LogUtils.warnInfo("MediaFile", "write error" + e.message)
                    }
                }

                override fun onFinish() {
                    System.currentTimeMillis()
                    mediaFile.fileSize
                    // The counter and success run only when every chunk was written; the counter
                    // list is changed in place, so its size counts the finished downloads.
                    if (!writeFailed) {
                        mSelectDownCount.value?.add(1)
                        success()
                    }
                    try {
                        fileOutputStream.close()
                        dataOutputStream.close()
                    } catch (e: IOException) {
                        LogUtils.warnInfo("MediaFile", "close error" + e)
                    }
                    // A file with a lost chunk is not resumed from its length.
                    if (writeFailed) file.delete()
                }

                override fun onProgress(total: Long, current: Long) {}
                // A failed pull leaves the partial file in place, so the next downloadFile call
                // resumes from its length; closing the buffered stream also closes the file stream
                // under it.
                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo("MediaFile", "download error" + error)
                    try {
                        dataOutputStream.close()
                    } catch (e: IOException) {
                        LogUtils.warnInfo("MediaFile", "close error" + e)
                    }
                }
            })
    }

    /**
     * 删除文件
     */
    fun deleteMediaFiles(data: List<MediaFile?>) {
        // Null entries are dropped before the delete request, and the result is only shown as a
        // toast.
        MediaDataCenter.getInstance().mediaManager
            .deleteMediaFiles(data.filterNotNull(), object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    ToastUtils.showToast("delete success ")
                }

                override fun onFailure(error: IDJIError) {
                    ToastUtils.showToast("delete failed  " + error.description())
                }
            })
    }

    /**
     * 退出预览
     */
    fun disable(onBack: (() -> Unit)? = null) {
        MediaDataCenter.getInstance().mediaManager
            .disable(object : CommonCallbacks.CompletionCallback {
                // onBack runs only when the exit succeeds.
                override fun onSuccess() {
                    onBack?.invoke()
                    LogUtils.warnInfo(logTag, "exit playback success")
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(logTag, "error is " + error.description())
                }
            })
        // destroy runs right after disable is requested, not in its callback, and onCleared calls
        // it again later.
        destroy()
    }

    /**
     * 销毁
     */
    private fun destroy() {
        // Cancels the KeyManager listens held under this view model, removes every media list
        // state listener including both added in init, then releases the media manager.
        KeyManager.getInstance().cancelListen(this)
        MediaDataCenter.getInstance().mediaManager.removeAllMediaFileListStateListener()
        MediaDataCenter.getInstance().mediaManager.release()
    }

    override fun onCleared() {
        super.onCleared()
        // The flight info model is cleaned up before destroy releases the media manager.
        widgetModel.cleanup()
        destroy()
    }

}
