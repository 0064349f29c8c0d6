/*
 * Connects a flight-control screen to a WebSocket message stream, to camera and gimbal widget
 * models, to a voice channel and to a live publisher. init must run first: it builds the PSControl
 * publisher and RtcVoiceUtil, sets up the three widget models and registers a waypoint-mission
 * listener. initWebSocket then records the aircraft serial and subscribes this object to messages.
 * onMessage routes each text message by substring to a branch that parses it with Gson, then
 * updates LiveData for the UI, moves the gimbal, switches camera mode, or starts and stops
 * streaming and voice. onCleared undoes all of this.
 */
package com.garrilia.aviation.vm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garrilia.aviation.App
import com.garrilia.aviation.base.ComposeControBase
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.data.webSocket.WebSocketManager
import com.garrilia.aviation.data.webSocket.WebSocketResponse
import com.garrilia.aviation.model.AgoraJoinNotify
import com.garrilia.aviation.model.CameraAction
import com.garrilia.aviation.model.DeviceMic
import com.garrilia.aviation.model.DeviceMicRs
import com.garrilia.aviation.model.DeviceMicRsCall
import com.garrilia.aviation.model.DownOpusFile
import com.garrilia.aviation.model.HkAllRedFlagR
import com.garrilia.aviation.model.HkMicPullUrl
import com.garrilia.aviation.model.InformGimbalAction
import com.garrilia.aviation.model.InformPushStatus
import com.garrilia.aviation.model.MicPushUrl
import com.garrilia.aviation.model.MicStreamStatus
import com.garrilia.aviation.model.OpenDeviceMic
import com.garrilia.aviation.model.PushMic
import com.garrilia.aviation.model.RStreamUrl
import com.garrilia.aviation.model.RoomMicStatus
import com.garrilia.aviation.model.UavTakeRec
import com.garrilia.aviation.utils.GsonUtil
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.RtcVoiceUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.widget.PhotoVideoModel
import com.fenrelor.GL
import com.fenrelor.LiveSdk

import com.google.gson.reflect.TypeToken

import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import dji.v5.ux.cameracore.widget.cameracontrols.photovideoswitch.PhotoVideoSwitchWidgetModel
import dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.UxErrorHandle

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FlightControlViewModel : BaseViewModel(), WebSocketManager.MessageCallBack {

    private val TAG = "FlightControlVM"
    val PERMISSION_REQ_ID = 22
    /**
     * Wraps the inherited publisher for channel 0. pushStream starts the encoder before
     * configuring the channel with the URL, and stopStream clears the channel configuration before
     * ending the encoder. Each publisher call is skipped while mPublisher is null.
     */
    class PSControl : ComposeControBase() {
        fun pushStream(urls: String) {
            mPublisher?.startEncoder(null)
            val CArg = LiveSdk.WriterDesc()
            CArg.url = urls
            CArg.videoMode = LiveSdk.KEY.KEY_AV_LD
            CArg.audioMode = LiveSdk.KEY.KEY_AV_LD
            mPublisher?.setup(LiveSdk.KEY.KEY_CH_0, CArg)
        }

        fun stopStream() {
            mPublisher?.setup(LiveSdk.KEY.KEY_CH_0, null)
            mPublisher?.endEncoder()
        }

        /**
         * Nothing is drawn when gl is null. When mPublisher is set, mCanvas must be non-null,
         * because the !! is evaluated as an argument of input and throws otherwise.
         */
        override fun onDraw(gl: GL?, time: Long) {
            gl?.let {
                mPublisher?.input(gl, mCanvas!!, time)
            }
        }
    }

    /**
     * Built lazily on first access. init calls setup and onCleared calls cleanup, so if init never
     * ran, onCleared constructs the model only to clean it up.
     */
    val photoVideoModel by lazy {
        PhotoVideoModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    private val photoVideoSwModel by lazy {
        PhotoVideoSwitchWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    private val widgetModel by lazy {
        FPVInteractionWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance(),
            GlobalPreferencesManager.getInstance()
        )
    }

    //    获取申请权限
    fun getRequiredPermissions(): Array<String> {
        // The branch threshold is API level 30. From API 31 on, phone-state and Bluetooth-connect
        // permissions are requested along with audio recording, and BLUETOOTH_CONNECT exists only
        // from that level; older devices get audio recording alone.
        var _array_string: Array<String>
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            _array_string = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            _array_string = arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        }
        return _array_string
    }

    /**
     * Taken from the latest Device.uavTakeRec message and echoed back as text in the take/record
     * acknowledgment.
     */
    var fd: Int = 0

    /**
     * Holds gimbal rotation subscriptions. It is nulled after disposal in onCleared, so any later
     * addDisposable call does nothing through the safe call.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private fun addDisposable(disposable: Disposable) {
        compositeDisposable?.add(disposable)
    }

    /**
     * The stop with disconnect=true sends a status-0 mic event. It runs before the callback is
     * removed and disconnectWebSocket is called, so the event is issued while the connection is
     * still open.
     */
    override fun onCleared() {

        photoVideoModel.cleanup()
        photoVideoSwModel.cleanup()
        widgetModel.cleanup()

        // The manager is a singleton, so the listener, whose lambda refers to this view model,
        // must be removed from it explicitly.
        missionStateListener?.let {
            WaypointMissionManager.getInstance().removeWaypointMissionExecuteStateListener(it)
        }
        missionStateListener = null
        rtcDestroy()
        stopMp3(true)
        WebSocketManager.removeMessageCallBack(this)
        WebSocketManager.disconnectWebSocket()
        compositeDisposable?.dispose()
        compositeDisposable = null

        super.onCleared()
    }

    private var missionStateListener: WaypointMissionExecuteStateListener? = null

    /**
     * Must run before messages are handled. onMessage reaches streaming and voice through
     * mPSControl and mRtcVoiceUtil with safe calls, so before init those actions silently do
     * nothing.
     */
    fun init() {
        mPSControl = PSControl()
        widgetModel.setup()
        photoVideoModel.setup()
        photoVideoSwModel.setup()

        // 语音喊话实例

        mRtcVoiceUtil = RtcVoiceUtil()


        //监听航线任务执行状态
        missionStateListener = WaypointMissionExecuteStateListener {
            // Reacts only to FINISHED, and only when platformAppVer is not "1"; every other state
            // is ignored.
            if (it == WaypointMissionExecuteState.FINISHED  &&  App.platformAppVer != "1") {
                ToastUtils.showToast("航线执行完成！")

                // The count update is requested only when the stored TASK_TYPE equals this exact
                // literal. A missing or empty value skips the request.
                val string = MMKVUtil.decodeString("TASK_TYPE")
                if (string != null  &&  string.isNotEmpty()  &&  string == "智能巡检"){
                    launch({
                        val id = App.localUserInfo.taskId
                        HttpManager.instance.getServiceApiV2().getUpdateCount(id)
                    })
                }
            }
        }.also { WaypointMissionManager.getInstance().addWaypointMissionExecuteStateListener(it) }
    }

    var airSn: String = ""

    /**
     * The serial is stored first because onMessage filters mic events by airSn and sends it as the
     * sender id. The callback is registered under the same serial before connecting.
     */
    fun initWebSocket(aircraftSn: String) {
        airSn = aircraftSn
        WebSocketManager.addMessageCallBack(this, aircraftSn)
        WebSocketManager.connectWebSocket(0L)
        WebSocketManager.setListener {

        }
    }

    var mRtcVoiceUtil: RtcVoiceUtil? = null

    private fun rtcDestroy() {
        mRtcVoiceUtil?.destroy()
        mRtcVoiceUtil = null
    }

    private var mediaPlayer: MediaPlayer? = null
    var mPSControl: PSControl? = null
    private var oneTime: Long = 0L

    /**
     * optionalUid is -1 when the notify message carried no id (see onMessage). Playback volume is
     * set to 100 right after joining.
     */
    private fun rtcJoin(mAgoraToken: String?, mChannel: String?, optionalUid: Int) {
        mRtcVoiceUtil?.joinChannel(mAgoraToken, mChannel, optionalUid)
        mRtcVoiceUtil?.settingVolume(100)

    }

    /**
     * Leaving the voice channel also stops the channel-0 publishing that started on join.
     */
    private fun rtcLeave() {
        mRtcVoiceUtil?.leaveChannel()
        mPSControl?.stopStream()
    }

    /**
     * Debounced: a call within 2000 ms of the last started sound is ignored. Example: a sound
     * starts at t=10000, a call at t=11500 is dropped (1500 is not above 2000), and a call at
     * t=12100 replaces it. oneTime starts at 0, so the first call always plays, and any earlier
     * player is released first.
     */
    fun openMp3(content: Context, resid: Int, isLooping: Boolean = false) {
        if (System.currentTimeMillis() - oneTime > 2000) {
            stopMp3()
            mediaPlayer = MediaPlayer.create(content, resid)
            mediaPlayer?.isLooping = isLooping
            mediaPlayer?.seekTo(0)
            mediaPlayer?.start()
            oneTime = System.currentTimeMillis()
        }
    }


    /**
     * With disconnect=true, status 0 is also sent to the remote side and false is posted to
     * micStatus; postValue allows this off the main thread. Without the flag, only the local
     * player is released, and the call is harmless when none exists.
     */
    fun stopMp3(disconnect: Boolean = false) {
        if (disconnect) {
            sendWebSocketEvent(0)
            micStatus.postValue(false)
        }

        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    @SuppressLint("CheckResult")
    val micPullUrl = MutableLiveData<String?>()
    /**
     * The last deviceMic payload accepted by onMessage. Its fromPlatform and fromImei address mic
     * requests, and while it is null the requests use defaults.
     */
    private val _micDeviceInfo = MutableLiveData<DeviceMic?>()
    val micValue = MutableLiveData<Boolean>()
    val mInformPush = MutableLiveData<InformPushStatus>()
    val cameraType = MutableLiveData<CameraVideoStreamSourceType>(CameraVideoStreamSourceType.ZOOM_CAMERA)
    val zoomLevel = MutableLiveData<Float>(1f)

    //相机拍摄录像
    val cameraAction = MutableLiveData<CameraAction>(CameraAction.SHOOT)

    /**
     * Rotates by speed, not by angle; onMessage uses 20 per gimbal command. The returned
     * Completable does nothing until cameraAction subscribes to it.
     */
    fun cameraYawPitch(yawVelocity: Int, pitchVelocity: Int) {
        var completable = widgetModel.rotateGimbalBySpeed(yawVelocity, pitchVelocity)
        cameraAction(completable)
    }

    val mHkRedFlag = MutableLiveData<HkAllRedFlagR>()
    val mHkClearRedFlag = MutableLiveData<Int>()

    /**
     * Subscribing is what starts the rotation. Success is ignored, errors are logged under TAG,
     * and the disposable is tracked so onCleared cancels rotations still pending.
     */
    private fun cameraAction(completable: Completable) {
        val disposable = completable
            .observeOn(SchedulerProvider.ui())
            .subscribe({
            }, UxErrorHandle.logErrorConsumer(TAG, "rotate gimbal: "))
        addDisposable(disposable)
    }

    /**
     * The request carries the room id and the fixed platform code "904". back runs only when the
     * response has non-null mData.
     */
    private fun getHtmlMicUrl(back: (String) -> Unit) {
        launch({
            val param = App.localUserInfo
            val rStreamUrl = RStreamUrl()
            rStreamUrl.mRoomId = param.mRoomId
            rStreamUrl.mPlatForm = "904"
            HttpManager.instance.serviceApi().getHtmlMicUrl(rStreamUrl)
        }, success = {
            it.mData?.let { value ->
                back(value.mMicPushUrl)
            }
        })
    }

    /**
     * Set true by deviceMic or deviceMicRs with status 1, and false by any other status or by
     * stopMp3(true).
     */
    val micStatus = MutableLiveData<Boolean>()
    /**
     * to_platform and to_imei are filled by deviceMic and deviceMicRs. They address
     * sendWebSocketEvent on the "1" path and getMicStreamUrl.
     */
    var to_platform: String = ""
    var to_imei: String = ""

    /**
     * Status 1 is sent after a push URL is obtained and 0 on stopMp3(true). When platformAppVer is
     * "1", the event goes straight over the socket; otherwise it is sent over HTTP, addressed from
     * _micDeviceInfo.
     */
    private fun sendWebSocketEvent(status: Int) {
        if (App.platformAppVer == "1") {
            WebSocketManager.sendWebSocketEvent(to_platform, status, to_imei, airSn)
        } else {
            launch({
                val param = DeviceMicRs()
                // Falls back to "1011" when fromPlatform is null or empty: null becomes "", which
                // becomes "1011".
                param.toPlatform = _micDeviceInfo.value?.fromPlatform.orEmpty().ifEmpty { "1011" }
                param.fromPlatform = "1015"
                param.status = status
                param.sn = airSn
                param.imei = _micDeviceInfo.value?.fromImei ?: ""
                param.fromImei = airSn
                param.message = ""
                param.event = "deviceMicRs"
                param.teamId = App.localUserInfo.mTeamId
                HttpManager.instance.getServiceApiV2().requestMicNotice(param)
            }, success = {
            })
        }

    }


    /**
     * On success with data, call runs before the status-1 event is sent; with null mData neither
     * happens. Here only a null fromPlatform is replaced by "1011", so an empty one is sent as
     * empty.
     */
    fun getMicPushUrl(call: ((String) -> Unit)? = null) {
        launch({
            val param = MicPushUrl()
            param.sn = airSn
            param.to_platform = _micDeviceInfo.value?.fromPlatform ?: "1011"
            param.to_imei = _micDeviceInfo.value?.fromImei ?: ""
            HttpManager.instance.getServiceApiV2().getMicPushUrl(param)
        }, success = {
            it.mData?.let { value ->
                call?.invoke(value)
                sendWebSocketEvent(1)
            }
        })
    }

    /**
     * sendWeb=true suppresses the status-1 event; the deviceMicRs branch passes true. A null
     * pushUrl leaves publishing untouched.
     */
    fun getMicStreamUrl(sendWeb: Boolean = false) {
        launch({
            val param = OpenDeviceMic()
            param.mRoomId = App.localUserInfo.mRoomId
            param.toPlatform = to_platform
            param.toImei = to_imei
            param.mImei = airSn
            HttpManager.instance.serviceApi().getMicPushUrlByF9(param)
        }, success = {
            it.mData?.pushUrl?.let { value ->
                mPSControl?.pushStream(value)
                if (!sendWeb) {
                    sendWebSocketEvent(1)
                }
            }
        })
    }

    var opusFileUrl = MutableLiveData<String>()

    /**
     * Any string other than "photo" or "video" is ignored.
     */
    fun cameraMode(type: String) {
        if (type == "photo") {
            photoVideoSwModel.changeToPhotoMode()
        } else if (type == "video") {
            photoVideoSwModel.changeToVideoMode()
        }
    }

    /**
     * The first matching substring wins. Quoted markers require the closing quote, so a
     * Device.deviceMicRs event never enters the Device.deviceMic branch. Branches that assign
     * .value work only if this runs on the main thread, since LiveData.setValue throws elsewhere;
     * the postValue branches have no such need.
     */
    override fun onMessage(message: String) {
        if (message.contains("Room.agoraJoinNotify")) {
            val type = object : TypeToken<WebSocketResponse<AgoraJoinNotify>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message,
                    type
                ) is WebSocketResponse<*>
            ) {
                val response = GsonUtil.fromJson<WebSocketResponse<AgoraJoinNotify>>(message, type)
                response.mData.let {
                    // it!! throws if mData is null, and a non-numeric mAgoraId makes toInt throw.
                    // An empty id becomes -1; "123" becomes 123.
                    val id = if (!TextUtils.isEmpty(it!!.mAgoraId)) it.mAgoraId.toInt() else -1
                    rtcJoin(it.mAgoraToken, it.mChannel, id)
                    // After joining, the push URL is fetched and publishing starts on channel 0.
                    getHtmlMicUrl { value ->
                        mPSControl?.pushStream(value)
                    }
                }
            }
        } else if (message.contains("Room.agoraLeaveNotify")) {
            rtcLeave()
        } else if (message.contains("Room.pushMic")) {
            val type = object : TypeToken<WebSocketResponse<PushMic>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message,
                    type
                ) is WebSocketResponse<*>
            ) {
                val response = GsonUtil.fromJson<WebSocketResponse<PushMic>>(message, type)
                // A message whose data is missing clears the URL to null.
                micPullUrl.value = response.mData?.url
            } else {
                micPullUrl.value = null
            }
        } else if (message.contains("Room.micStreamStatus")) {
            val type = object : TypeToken<WebSocketResponse<MicStreamStatus>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message,
                    type
                ) is WebSocketResponse<*>
            ) {
                val response = GsonUtil.fromJson<WebSocketResponse<MicStreamStatus>>(message, type)
                micPullUrl.value = response.mData?.rtmpUrl
            } else {
                micPullUrl.value = null
            }
        } else if (message.contains("Device.uavLive")) {
            val type = object : TypeToken<WebSocketResponse<InformPushStatus>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message, type
                ) is WebSocketResponse<*>
            ) {
                val response = GsonUtil.fromJson<WebSocketResponse<InformPushStatus>>(message, type)
                response.mData?.let {
                    mInformPush.value = it
                }
            }
        } else if (message.contains("Device.uavGimbalAction")) {
            val type = object : TypeToken<WebSocketResponse<InformGimbalAction>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message, type
                ) is WebSocketResponse<*>
            ) {

                val response = GsonUtil.fromJson<WebSocketResponse<InformGimbalAction>>(message, type)
                // Action, zoom and lens are handled independently, so one message can rotate, zoom
                // and switch lens. Unknown values of any of them are ignored.
                response.mData?.action?.let { action ->
                    when (action) {
                        "left" -> cameraYawPitch(-20, 0)
                        "right" -> cameraYawPitch(20, 0)
                        "up" -> cameraYawPitch(0, 20)
                        "down" -> cameraYawPitch(0, -20)
                    }
                }

                response.mData?.zoom?.let {
                    if (it.isNotEmpty())
                        // "2.5" becomes 2.5f. Empty text is skipped, while non-numeric text throws
                        // NumberFormatException.
                        zoomLevel.value = it.toFloat()
                }

                response.mData?.lens?.let { action ->
                    when (action) {
                        "wide" -> cameraType.value = CameraVideoStreamSourceType.WIDE_CAMERA
                        "zoom" -> cameraType.value = CameraVideoStreamSourceType.ZOOM_CAMERA
                        "ir" -> cameraType.value = CameraVideoStreamSourceType.INFRARED_CAMERA
                    }
                }
            }

        } else if (message.contains("\"event\":\"Device.uavTakeRec\"")) {
            val type = object : TypeToken<WebSocketResponse<UavTakeRec>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message, type
                ) is WebSocketResponse<*>
            ) {
                val response = GsonUtil.fromJson<WebSocketResponse<UavTakeRec>>(message, type)

                // Status 0 sets FINISH, but a rec or take action in the same message overwrites it
                // afterwards; status 0 with "rec" ends as RECORD.
                response.mData?.status?.let {
                    if (it == 0) {
                        cameraAction.value = CameraAction.FINISH
                    }
                }
                response.mData?.let { uavTakeRec ->
                    uavTakeRec.fd.apply { fd = this }
                    when (uavTakeRec.action) {

                        "rec" -> {
                            cameraAction.value = CameraAction.RECORD
                            if (App.platformAppVer == "1") {
                                WebSocketManager.sendTakeRecRsToWebSocket(fd.toString(), 1)
                            }
                        }

                        "take" -> {
                            cameraAction.value = CameraAction.SHOOT
                            if (App.platformAppVer == "1") {
                                WebSocketManager.sendTakeRecRsToWebSocket(fd.toString(), 1)
                            }
                        }
                        "photo", "video" -> cameraMode(uavTakeRec.action)
                    }
                }
            }
        } else if (message.contains("\"event\":\"Device.deviceMic\"")) {
            val type = object : TypeToken<WebSocketResponse<DeviceMic>>() {}.type
            val response = GsonUtil.fromJson<WebSocketResponse<DeviceMic>>(message, type)
            response.mData?.let {
                // On other platform versions, a message for a different serial returns from
                // onMessage without touching any state. The "1" path accepts every message and
                // takes imeiOld.
                if (App.platformAppVer != "1") {
                    if (it.imei != airSn) {
                        return
                    }
                    to_imei = it.imei ?: ""
                } else {
                    to_imei = it.imeiOld
                }
                _micDeviceInfo.value = it
                to_platform = it.platform
                micValue.value = it.status == 1
                // Status 0 clears the pull URL to an empty string rather than null.
                if (it.status == 0) {
                    micPullUrl.value = ""
                }
                micStatus.value = it.status == 1
            }
        } else if (message.contains("\"event\":\"Device.deviceMicRs\"")) {
            val type = object : TypeToken<WebSocketResponse<DeviceMicRsCall>>() {}.type
            val response = GsonUtil.fromJson<WebSocketResponse<DeviceMicRsCall>>(message, type)
            response.mData?.let {
                // The same serial filter as deviceMic applies, but only off the "1" path.
                if (App.platformAppVer != "1" && it.imei != airSn) {
                    return
                }
                to_platform = it.platform
                to_imei = it.imei
                // Status 1 starts publishing only on the "1" path; any other status stops the
                // publisher.
                if (it.status == 1) {
                    if (App.platformAppVer == "1") {
                        getMicStreamUrl(true)
                    }
                } else {
                    mPSControl?.stopStream()
                }
                micStatus.value = it.status == 1

            }
        } else if (message.contains("Room.micStatus")) {
            val type = object : TypeToken<WebSocketResponse<RoomMicStatus>>() {}.type
            val response = GsonUtil.fromJson<WebSocketResponse<RoomMicStatus>>(message, type)
            response.mData?.let {
                // A message for another serial returns without changes.
                if (it.to_imei == airSn) {
                    if (it.status == 0) {
                        micPullUrl.value = null
                    } else {
                        micPullUrl.value = it.rtmp_url
                    }
                } else {
                    return
                }
            }
        } else if (message.contains("Device.shoutFile")) {
            val type = object : TypeToken<WebSocketResponse<DownOpusFile>>() {}.type
            GsonUtil.fromJson<WebSocketResponse<DownOpusFile>>(
                message,
                type
            ).mData?.let { value ->
                if (value.fileUrl.isNotEmpty()) {
                    opusFileUrl.postValue(value.fileUrl)
                }
                if (value.file.isNotEmpty()) {
                    opusFileUrl.postValue(value.file)
                }

            }
        } else if (message.contains("\"event\":\"Device.deviceMicPullUrl\"")) {
            val type = object : TypeToken<WebSocketResponse<HkMicPullUrl>>() {}.type
            GsonUtil.fromJson<WebSocketResponse<HkMicPullUrl>>(message, type).mData?.let {
                micPullUrl.value = it.pullUrl
            }
        } else if (message.contains("\"event\":\"Device.planAnnotate\"")) {
            val type = object : TypeToken<WebSocketResponse<HkAllRedFlagR>>() {}.type
            GsonUtil.fromJson<WebSocketResponse<HkAllRedFlagR>>(message, type).mData?.let {
                mHkRedFlag.postValue(it)
            }
        } else if (message.contains("Room.error")) {
            val type = object : TypeToken<WebSocketResponse<Any>>() {}.type
            if (GsonUtil.fromJson<WebSocketResponse<*>>(
                    message,
                    type
                ) is WebSocketResponse<*>
            ) {
                val response = GsonUtil.fromJson<WebSocketResponse<*>>(message, type)
                response.let {
                    // Only error code 20000 is shown as a toast; every other code is dropped
                    // silently.
                    if (it.mErrCode == 20000) {
                        ToastUtils.showToast(it.mErrMsg)
                    }
                }
            }
        }
    }


}
