/*
 * Keeps the UI's view of one camera's photo and video settings in step with the aircraft through
 * the DJI key-value SDK, and writes changes back. inSetup binds each camera key, most of them
 * built from the current cameraIndex and lensType, to its own DataProcessor, so values reported
 * for that key land in the processor. Widgets read them through the getters, either as UI-thread
 * streams or as the processors themselves. Each setter builds a key in the same way and pushes a
 * value with djiSdkModel.setValue; setters never write a processor, so displayed values change
 * only when the bound keys report. cameraIndex and lensType are the shared state:
 * updateCameraSource replaces them and restarts the model so the bindings are rebuilt.
 */
package com.garrilia.aviation.vm.widget

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools.createCameraKey
import dji.sdk.keyvalue.key.KeyTools.createKey
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraShootPhotoMode
import dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings
import dji.sdk.keyvalue.value.camera.PhotoPanoramaMode
import dji.sdk.keyvalue.value.camera.PhotoRatio
import dji.sdk.keyvalue.value.camera.VideoFileFormat
import dji.sdk.keyvalue.value.camera.VideoFrameRate
import dji.sdk.keyvalue.value.camera.VideoResolution
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.et.createCamera
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager
import dji.v5.ux.cameracore.widget.cameracapture.recordvideo.RecordVideoWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import me.hgj.jetpackmvvm.util.LogUtils

/**
 * ClassName:      PhotoVideoModel
 * Description:     窗口模型重写，扩展支持其他参数设置
 */
class PhotoVideoModel(djiSdkModel: DJISDKModel, uxKeyManager: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, uxKeyManager), ICameraIndex {
    /**
     * Which camera the keys address; read whenever inSetup or a setter builds a key with it, and
     * replaced only by updateCameraSource.
     */
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN

    /**
     * Lens part of the keys built with createCamera or createCameraKey; keys built with createKey
     * do not use it.
     */
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    // /////////////////////////////////////////////////////////////////////////
    // photo
    // /////////////////////////////////////////////////////////////////////////
    /**
     * 全景拍照模式
     */
    private val panoramaMode: DataProcessor<PhotoPanoramaMode> = DataProcessor.create(PhotoPanoramaMode.UNKNOWN)

    /**
     * 相机模式
     */
    private val cameraModeDataProcessor: DataProcessor<CameraMode> = DataProcessor.create(CameraMode.UNKNOWN)

    /**
     * 相片像素比例
     */
    private val photoRatioRangeDataProcessor: DataProcessor<List<PhotoRatio>> =
        DataProcessor.create(ArrayList())

    /**
     * 照片像素比例
     */
    private val photoRatioDataProcessor: DataProcessor<PhotoRatio> = DataProcessor.create(PhotoRatio.UNKNOWN)

    /**
     * 照片格式
     */
    private val photoFileFormatDataProcessor: DataProcessor<List<PhotoFileFormat>> =
        DataProcessor.create(ArrayList())

    /**
     * 照片文件格式。
     */
    private var photoFileFormatProcessor: DataProcessor<PhotoFileFormat> = DataProcessor.create(
        PhotoFileFormat.UNKNOWN)

    // /////////////////////////////////////////////////////////////////////////
    // video
    // /////////////////////////////////////////////////////////////////////////
    private var cameraStreamSettingsInfoProcessor: DataProcessor<CameraStreamSettingsInfo> =
        DataProcessor.create(CameraStreamSettingsInfo())

    /**
     * Supported resolution and frame-rate pairs from KeyVideoResolutionFrameRateRange; an empty
     * list until that key reports.
     */
    private var videoResolutionFrameRateProcessor: DataProcessor<List<VideoResolutionFrameRate>> =
        DataProcessor.create(ArrayList())

    /**
     * Current resolution and frame rate from KeyVideoResolutionFrameRate, built with the same
     * cameraIndex and lensType as the range above, so both describe the same lens.
     */
    private val resolutionAndFrameRateProcessor: DataProcessor<VideoResolutionFrameRate> =
        DataProcessor.create(VideoResolutionFrameRate())
    private val videoFileFormatProcessor: DataProcessor<VideoFileFormat> =
        DataProcessor.create(VideoFileFormat.UNKNOWN)
    private var videoFileFormatsProcessor: DataProcessor<List<VideoFileFormat>> =
        DataProcessor.create(ArrayList())

    /**
     * The object setTimeInterval edits and sends; it also seeds timeIntervalSettings, and the
     * interval default and count set in init go out with every write.
     */
    private var defaultIntervalSettings: PhotoIntervalShootSettings = PhotoIntervalShootSettings()
    private var timeIntervalSettings: DataProcessor<PhotoIntervalShootSettings> =
        DataProcessor.create(defaultIntervalSettings)

    /**
     * Filled from KeyRecordingTime; starts at 0 before the first report.
     */
    private var recordingTimeInSeconds: DataProcessor<Int> = DataProcessor.create(0)
    private var recordingStateProcessor: DataProcessor<RecordVideoWidgetModel.RecordingState> =
        DataProcessor.create(RecordVideoWidgetModel.RecordingState.UNKNOWN)

    //当前是否在录像中。
    private var isRecordingProcessor: DataProcessor<Boolean> = DataProcessor.create(false)

    /**
     * Runs after the property initializers above, so timeIntervalSettings was already created from
     * this object. A fresh object whose interval is 0.0 gets 5.0, and any other interval is kept;
     * count becomes 255 in every case.
     */
    init {
        //设置默认拍照间隔
        if (defaultIntervalSettings.interval == 0.0) {
            defaultIntervalSettings.interval = 5.0
        }
        //拍照无数量限制
        defaultIntervalSettings.count = 255
    }


    /**
     * 全景拍照模式
     */
    fun getPanoramaMode(): DataProcessor<PhotoPanoramaMode> {
        return panoramaMode
    }

    /**
     * Camera mode and the recording values are handed out as Observable, the photo and video
     * settings as Flowable; all of these streams are moved to the UI thread.
     */
    fun getCameraModeDataProcessor(): Observable<CameraMode> {
        return cameraModeDataProcessor.toObservableOnUI()
    }

    fun getPhotoRatioRangeDataProcessor(): Flowable<List<PhotoRatio>> {
        return photoRatioRangeDataProcessor.toFlowableOnUI()
    }

    fun getPhotoRatioDataProcessor(): Flowable<PhotoRatio> {
        return photoRatioDataProcessor.toFlowableOnUI()
    }

    fun getPhotoFileFormatDataProcessor(): Flowable<List<PhotoFileFormat>> {
        return photoFileFormatDataProcessor.toFlowableOnUI()
    }

    fun getPhotoFileFormatProcessor(): Flowable<PhotoFileFormat> {
        return photoFileFormatProcessor.toFlowableOnUI()
    }

    fun getCameraStreamSettingsInfoProcessor(): Flowable<CameraStreamSettingsInfo> {
        return cameraStreamSettingsInfoProcessor.toFlowableOnUI()
    }

    fun getVideoResolutionFrameRateProcessor(): Flowable<List<VideoResolutionFrameRate>> {
        return videoResolutionFrameRateProcessor.toFlowableOnUI()
    }

    /**
     * Like getPanoramaMode, this and the two getters below return the processor itself rather than
     * a UI-thread stream, so callers can read its current value or subscribe on a thread of their
     * choice.
     */
    fun getResolutionAndFrameRateProcessor(): DataProcessor<VideoResolutionFrameRate> {
        return resolutionAndFrameRateProcessor
    }

    fun getVideoFileFormatProcessor(): DataProcessor<VideoFileFormat> {
        return videoFileFormatProcessor
    }

    fun getVideoFileFormatsProcessor(): DataProcessor<List<VideoFileFormat>> {
        return videoFileFormatsProcessor
    }

    fun getRecordingTimeInSeconds(): Observable<Int> {
        return recordingTimeInSeconds.toObservableOnUI()
    }

    fun getRecordingProcessor(): Observable<Boolean> {
        return isRecordingProcessor.toObservableOnUI()
    }

    override fun inSetup() {
        // These three keys are built with cameraIndex, like their setters. The keys at 186 and 191
        // are built without it, so a change of camera source does not change which key they read.
        bindDataProcessor(createKey(CameraKey.KeyCameraMode, cameraIndex), cameraModeDataProcessor)
        bindDataProcessor(createKey(CameraKey.KeyPhotoRatioRange, cameraIndex), photoRatioRangeDataProcessor)
        bindDataProcessor(createKey(CameraKey.KeyPhotoRatio, cameraIndex), photoRatioDataProcessor)
        // 视频分辨率与帧率
        bindDataProcessor(
            CameraKey.KeyVideoResolutionFrameRate.createCamera(cameraIndex, lensType),
            resolutionAndFrameRateProcessor
        )

        // setTimeInterval writes to the same key, built the same way, so this processor shows what
        // it sent once the device reports it.
        bindDataProcessor(
            createKey(CameraKey.KeyPhotoIntervalShootSettings, cameraIndex),
            timeIntervalSettings
        )
        bindDataProcessor(createKey(CameraKey.KeyPhotoFileFormatRange), photoFileFormatDataProcessor)
        bindDataProcessor(
            CameraKey.KeyPhotoFileFormat.createCamera(cameraIndex, lensType), photoFileFormatProcessor
        )

        bindDataProcessor(
            createKey(CameraKey.KeyCaptureCameraStreamSettings), cameraStreamSettingsInfoProcessor
        )
        // Range key built with cameraIndex and lensType, matching the key for the current
        // resolution and frame rate.
        bindDataProcessor(
            CameraKey.KeyVideoResolutionFrameRateRange.createCamera(cameraIndex, lensType),
            videoResolutionFrameRateProcessor
        )

        bindDataProcessor(createKey(CameraKey.KeyPhotoPanoramaMode, cameraIndex), panoramaMode)

        // Format and format range use createCameraKey, the same builder setVideoResolution uses
        // for its key.
        bindDataProcessor(
            createCameraKey(CameraKey.KeyVideoFileFormat, cameraIndex, lensType), videoFileFormatProcessor
        )
        bindDataProcessor(
            createCameraKey(CameraKey.KeyVideoFileFormatRange, cameraIndex, lensType),
            videoFileFormatsProcessor
        )

        // Recording time and the recording flag are only read here; no setter in this model writes
        // either.
        bindDataProcessor(
            createKey(CameraKey.KeyRecordingTime, cameraIndex), recordingTimeInSeconds
        )
        bindDataProcessor(createKey(CameraKey.KeyIsRecording, cameraIndex), isRecordingProcessor)
    }

    fun getTimeIntervalSettings(): Flowable<PhotoIntervalShootSettings> {
        return timeIntervalSettings.toFlowableOnUI()
    }


    /**
     * 设置拍照间隔
     */
    fun setTimeInterval(interval: Double) {
        // The shared object is changed in place before the write, so the new interval also stays
        // for later writes. Example: setTimeInterval(2.0) sends interval 2.0 with count 255 from
        // init.
        defaultIntervalSettings.interval = interval
        // subscribe() with no callbacks starts the write at once; its success or failure is not
        // passed back to the caller.
        djiSdkModel.setValue(
            createKey(CameraKey.KeyPhotoIntervalShootSettings, cameraIndex),
            defaultIntervalSettings
        ).subscribe()
    }

    //全景拍照
    fun setPhotoPanoramaMode(mode: PhotoPanoramaMode) {
        djiSdkModel.setValue(createKey(CameraKey.KeyPhotoPanoramaMode, cameraIndex), mode).subscribe()
    }

    //相机模式
    fun setCameraMode(cameraMode: CameraMode) {
        djiSdkModel.setValue(createKey(CameraKey.KeyCameraMode, cameraIndex), cameraMode).subscribe()
    }

    //相机拍照模式
    fun setPhotoMode(photoMode: CameraShootPhotoMode) {
        // KeyShootPhotoMode has no processor bound in inSetup, so this model cannot show the photo
        // mode it sets.
        djiSdkModel.setValue(createKey(CameraKey.KeyShootPhotoMode, cameraIndex), photoMode).subscribe()
    }

    //设置照片比例
    fun setPhotoRatio(ratio: PhotoRatio) {
        djiSdkModel.setValue(createKey(CameraKey.KeyPhotoRatio, cameraIndex), ratio).subscribe()
    }

    /**
     * 设置照片格式
     */
    fun setPhotoFileFormat(photoFileFormat: PhotoFileFormat) {
        // The key is built from both cameraIndex and lensType, while the format range bound in
        // inSetup comes from a key built with neither.
        LogUtils.warnInfo("setPhotoFileFormat_cameraIndex:$cameraIndex,lensType:$lensType")
        djiSdkModel.setValue(
            CameraKey.KeyPhotoFileFormat.createCamera(cameraIndex, lensType), photoFileFormat
        ).subscribe()
    }

    /**
     * 设置视频源
     */
    fun setCameraStream(camera: List<CameraVideoStreamSourceType>) {
        // A fresh settings object carries only the given source list; nothing from the settings
        // last read into cameraStreamSettingsInfoProcessor is copied into the write.
        val cameraStreamSettingsInfo = CameraStreamSettingsInfo()
        cameraStreamSettingsInfo.setCameraVideoStreamSources(camera)
        LogUtils.warnInfo("setCameraStream----------:${cameraStreamSettingsInfo.toJson()}")
        djiSdkModel.setValue(
            createKey(CameraKey.KeyCaptureCameraStreamSettings),
            cameraStreamSettingsInfo
        ).subscribe()
    }

    /**
     * 设置视频分辨率
     */
    fun setVideoResolution(videoResolution: VideoResolution, frameRate: VideoFrameRate) {
        // Resolution and frame rate go out together in one value, so a caller changing only one
        // must still pass the other.
        val videoResolutionFrameRate = VideoResolutionFrameRate()
        videoResolutionFrameRate.resolution = videoResolution
        videoResolutionFrameRate.frameRate = frameRate
        djiSdkModel.setValue(
            createCameraKey(CameraKey.KeyVideoResolutionFrameRate, cameraIndex, lensType),
            videoResolutionFrameRate
        ).subscribe()
    }

    /**
     * Frames are requested for cameraIndex as it is at call time in RGBA_8888 format. The listener
     * is removed in inCleanup, which a later updateCameraSource also runs.
     */
    fun addFrameListener() {
        // Removing before adding means a repeat call, or a call after cameraIndex changed,
        // re-registers the listener for the current index instead of adding a second request.
        MediaDataCenter.getInstance().cameraStreamManager.removeFrameListener(frameListener)
        MediaDataCenter.getInstance().cameraStreamManager.addFrameListener(
            cameraIndex, ICameraStreamManager.FrameFormat.RGBA_8888, frameListener
        )
    }

    /**
     * A val created during construction, so addFrameListener and inCleanup always pass the same
     * instance, which removing by reference needs.
     */
    private val frameListener = ICameraStreamManager.CameraFrameListener { frameData, offset, length, width, height, format -> }

    /**
     * Both getters report the source the keys are currently built from.
     */
    override fun getCameraIndex(): ComponentIndexType {
        return cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // The fields are set before restart so the inSetup it runs binds keys for the new camera
        // and lens; setters called afterwards also use the new values.
        restart()
    }

    /**
     * Only the frame listener is released here, so after a camera change frames stop until
     * addFrameListener is called again.
     */
    override fun inCleanup() {
        MediaDataCenter.getInstance().cameraStreamManager.removeFrameListener(frameListener)
    }
}
