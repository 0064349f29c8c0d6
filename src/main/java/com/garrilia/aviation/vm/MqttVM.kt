/*
 * Collects live aircraft telemetry from the DJI widget models into plain fields, publishes it over
 * MQTT, and carries out camera and gimbal commands that arrive over MQTT. The `init` block sets up
 * the three models. `initData` subscribes their processors so that each update overwrites a field.
 * `initMqtt` connects with a message handler. `mqttSubscribe` builds the per-aircraft topics from
 * the serial number and then starts the publishing loops in `mqttPushMsg`. The HTTP helpers reuse
 * the same fields to request stream URLs, bind combos, fetch red flags and create or close flight
 * time records, and `onCleared` tears everything down.
 */
package com.garrilia.aviation.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilia.aviation.App
import com.garrilia.aviation.data.Constant.SUCCESS_CODE
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.data.mqtt.MqttConfig
import com.garrilia.aviation.data.mqtt.MqttManager
import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.AddRedFlag
import com.garrilia.aviation.model.BatteryReceiver
import com.garrilia.aviation.model.BindCombo
import com.garrilia.aviation.model.CameraAction
import com.garrilia.aviation.model.CamerasModel
import com.garrilia.aviation.model.CreateOrUpdateRecord
import com.garrilia.aviation.model.DeviceInfo
import com.garrilia.aviation.model.FlyRecord
import com.garrilia.aviation.model.FlyingProperties
import com.garrilia.aviation.model.HkAllRedFlag
import com.garrilia.aviation.model.HkAllRedFlagR
import com.garrilia.aviation.model.LocalUserInfo
import com.garrilia.aviation.model.PositionState
import com.garrilia.aviation.model.PushStreamUrlR
import com.garrilia.aviation.model.RStreamUrl
import com.garrilia.aviation.model.RedLatLng
import com.garrilia.aviation.model.UpdateDevice
import com.garrilia.aviation.model.UpdateDeviceInfo
import com.garrilia.aviation.model.ZhAllRedFlagR
import com.garrilia.aviation.model.flight.FlightInfoModel
import com.garrilia.aviation.model.mqtt.CameraFocalLengthSet
import com.garrilia.aviation.model.mqtt.CameraLookAt
import com.garrilia.aviation.model.mqtt.CameraModeSwitch
import com.garrilia.aviation.model.mqtt.CameraScreenDrag
import com.garrilia.aviation.model.mqtt.GimbalReset
import com.garrilia.aviation.model.mqtt.LiveLensChange
import com.garrilia.aviation.model.mqtt.LiveSetQuality
import com.garrilia.aviation.ui.activity.FlightControlActivity
import com.garrilia.aviation.utils.GsonUtil
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.SignUtil
import com.garrilia.aviation.utils.calendarToTimestamp13
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.widget.PhotoVideoModel
import com.google.gson.reflect.TypeToken
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo
import dji.sdk.keyvalue.value.flightcontroller.LookAtMode
import dji.sdk.keyvalue.value.flightcontroller.WindDirection
import dji.sdk.keyvalue.value.gimbal.GimbalResetType
import dji.v5.ux.cameracore.widget.cameracontrols.photovideoswitch.PhotoVideoSwitchWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.Random
import java.util.UUID

class MqttVM : BaseViewModel() {

     var mIsPushing = false
     /**
      * Updated by the aircraft location subscription in `initData` and read by both publishing
      * loops; while `mLongitude` is 0.0 the flight record loop publishes nothing.
      */
     var mLongitude = 0.0
     var mLatitude = 0.0
     /**
      * Remote controller or mobile GPS position from `getRcGPSDataProcessor`, published as the
      * remote latitude and longitude in the telemetry loop.
      */
     private var rcOrMobileLongitude = 0.0
     private var rcOrMobileLatitude = 0.0
     /**
      * Sent together with `mRtkSatelliteCount` as `PositionState(mRtkSatelliteCount, mGpsNumber)`
      * in each telemetry message.
      */
     var mGpsNumber = 0
     var mRtkSatelliteCount = 0

     var mSpeed = 0.0                //  水平速度
     var mVerticalSpeed = 0.0   //  垂直速度
     var mHeight = 0.0               // 飞行高度
     var mElevation = 0.0            //  海拔高度
     var mBatteryTemperature = 0.0 //电池温度
     var mDistance = 0.0
     var mBattery = 0
     var mIsFly = false
     /**
      * Null until the serial number subscription emits. `bindCombo` refuses to run while it is
      * null, and `mqttSubscribe` interpolates whatever it holds into the topic names.
      */
     var mAircraftSn = MutableLiveData<String>()
     var mWindDirection: WindDirection = WindDirection.WINDLESS
     var mWindSpeed = 0
     var mGimbalPitch = 0.0
     var mGimbalYaw = 0.0

     /**
      * Fixed topics that `mqttSubscribe` subscribes to and `mqttUnSubscribe` removes;
      * `THING_FLY_REDFLAG` is also the topic the flight record loop publishes to.
      */
     val ADD_AIRCRAFT_REDFLAG = "thing/product/add/redflag"
     val CLEAR_AIRCRAFT_REDFLAG = "thing/product/clear/redflag"
     val THING_FLY_REDFLAG = "thing/product/fly_record"
     /**
      * All three stay empty until `mqttSubscribe` runs. While `mServiceTopic` is empty, the
      * message handler skips service commands entirely.
      */
     var mTopic = ""; var mServiceTopic = ""; var mServicesReplyTopic = ""

     val mRedFlag = MutableLiveData<RedLatLng>()
     /**
      * Always posted as 1, so observers react to the emission itself rather than to the value.
      */
     val mClearRedFlag = MutableLiveData<Int>()
     val mZhAllRedFlagList = MutableLiveData<List<ZhAllRedFlagR>>()
     val mHkAllRedFlagList = MutableLiveData<List<HkAllRedFlagR>>()
     var isHomeLocation = MutableLiveData<Boolean>()
     val mFlyStatus = MutableLiveData<FlightMode>()
     /**
      * Set to 1 for auto takeoff or auto landing and to 2 for manual, GPS waypoint or ATTI flight
      * modes; other modes post nothing.
      */
     val mFlyRecord = MutableLiveData<Int>()

    var mTotaltime = 0     //总飞行时长(单位:s)
    /**
     * Stored as the distance processor value divided by 1000 and truncated, e.g. 2599.0 becomes 2.
     * It feeds the device update and the take-off and return distances of time records.
     */
    var mTotalDistance = 0  //总飞行距离(单位:m)
    var mTotalTimes = 0  //总飞行次数

     /**
      * Overwritten with the push URL each time `requestPushStreamUrl` gets a response with data.
      */
     var mPushStreamUrl = ""
     var lensList: List<CameraVideoStreamSourceType> = ArrayList()

     /**
      * Source of the flight, battery, wind, gimbal and satellite processors and of the gimbal
      * reset and look-at actions; set up in `init` and cleaned up in `onCleared`.
      */
     private val widgetModel = FlightInfoModel(
         DJISDKModel.getInstance(),
         ObservableInMemoryKeyedStore.getInstance()
     )
     private val mMqttManager: MqttManager by lazy {
         MqttManager.getInstance()
     }
     /**
      * Declared lazy, but `init` calls `setup` on it, so it is created when the ViewModel is
      * constructed.
      */
     private val photoVideoModel: PhotoVideoModel by lazy {
         PhotoVideoModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
     }
     private val photoVideoSwModel: PhotoVideoSwitchWidgetModel by lazy {
         PhotoVideoSwitchWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
     }

    /**
     * Holds the integer value of the latest camera mode from `photoVideoModel` and is published as
     * a string in the cameras block.
     */
    var cameraMode = 0
    var recordStatus = 0
    /**
     * Recording time in seconds, stored as its string form for the telemetry message.
     */
    var recordTime = ""

     /**
      * Copied from `App.localUserInfo` in `initData`; while empty, `getHkAllRedFlag` does nothing
      * and push URL requests carry no flight id.
      */
     var taskId = ""

     /**
      * The models are set up here, before `initData` subscribes to their processors; `onCleared`
      * cleans them up again.
      */
     init {
         photoVideoModel.setup()
         photoVideoSwModel.setup()
         widgetModel.setup()
     }

     /**
      * Set by `createTimeRecord` and sent again as `takeOffTime` by `updateTimeRecordReturn`; if
      * no record was created first, the update sends an empty string.
      */
     var mTakeOffTime = ""
     /**
      * Filled from the create response, refreshed from the update response, and sent in every
      * flight record message.
      */
     var flightRecordId = ""
     /**
      * Snapshot of `mTotalDistance` taken when a time record is created.
      */
     var lastDistance = 0
     /**
      * These command outputs are assigned with `setValue` in `handleOperation`, which LiveData
      * only allows on the main thread, so MQTT messages must be delivered there.
      */
     @JvmField val cameraScreenDragListener = MutableLiveData<CameraScreenDrag>()
     @JvmField val switchCameraMode = MutableLiveData<Int>()
     /**
      * Starts as SHOOT; a `camera_photo_take` command sets SHOOT again, which still notifies
      * observers.
      */
     @JvmField val cameraAction = MutableLiveData(CameraAction.SHOOT)
     @JvmField val cameraZoom = MutableLiveData<Float>()
     @JvmField val cameraQuality = MutableLiveData<Int?>()
     @JvmField val cameraType = MutableLiveData(CameraVideoStreamSourceType.ZOOM_CAMERA)

     /**
      * Model cleanup runs before `mqttClose`, which unsubscribes the topics and closes the shared
      * MQTT manager; cancelling `viewModelScope` in `super` also ends the telemetry loop.
      */
     override fun onCleared() {
         widgetModel.cleanup()
         photoVideoModel.cleanup()
         photoVideoSwModel.cleanup()
         mqttClose()
         super.onCleared()
     }

     /**
      * Each block only registers an Rx subscription and returns, so the subscriptions outlive
      * their coroutines. Calling this method again adds a second set of subscriptions that write
      * the same fields.
      */
     fun initData() {
         taskId = App.localUserInfo.taskId
         viewModelScope.launch {
             // The aircraft location is also written into `App.localUserInfo` so that code outside
             // this ViewModel can see it.
             widgetModel.aircraftLocationDataProcessor.toObservableOnUI().subscribe {
                 App.localUserInfo.mLocation = it
                 mLatitude = it.latitude
                 mLongitude = it.longitude
             }
         }
         viewModelScope.launch {
             widgetModel.velocityProcessor.toObservableOnUI().subscribe {
                 mSpeed = it.horizontalVelocity
                 mVerticalSpeed = it.upwardsVelocity
             }
         }
         viewModelScope.launch {
             widgetModel.getBatteryRemaining.subscribe(BatteryConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.getBatteryTemperatureDataProcessor().subscribe(BatteryTemperatureConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.getWindSpeedProcessor().subscribe(WindSpeedConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.getWindDirectionProcessor().subscribe(WindDirectionConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.getGimbalAttitudeDataProcessor().subscribe {
                 mGimbalPitch = it.pitch
                 mGimbalYaw = it.yaw
             }
         }
         viewModelScope.launch {
             widgetModel.getAircraftHeadingDataProcessor().subscribe { it }
         }
         viewModelScope.launch {
             widgetModel.gpsSatelliteCount.subscribe(GpsNumberConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.rtkSatelliteCount.subscribe(RtkSatelliteCountConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.getAltitudeProcessor().subscribe { mHeight = it; }
         }
         viewModelScope.launch {
             widgetModel.getRcGPSDataProcessor().subscribe {
                 rcOrMobileLatitude = it.latitude
                 rcOrMobileLongitude = it.longitude
             }
         }
         viewModelScope.launch {
             widgetModel.getAircraftSN.subscribe { mAircraftSn.value = it }
         }
         viewModelScope.launch {
             widgetModel.getAircraftTotalFlightDurationProcessor().subscribe(TotalTimeConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             // Integer division of the processor value by 1000, truncated, e.g. 12345.6 gives 12.
             widgetModel.getAircraftTotalFlightDistanceProcessor().subscribe { mTotalDistance = (it / 1000).toInt() }
         }
         viewModelScope.launch {
             widgetModel.getAircraftTotalFlightTimesProcessor().subscribe(TotalTimesConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.keyIsHomeLocationSetProcessorProcessor.subscribe(HomeLocationConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             photoVideoModel.getCameraModeDataProcessor().subscribe { cameraMode = it.value() }
         }
         viewModelScope.launch {
             while (mMqttManager.isConnected) {
                 delay(1000 * 10)
             }
         }
         viewModelScope.launch {
             photoVideoModel.getRecordingProcessor().subscribe(RecordStatusConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             photoVideoModel.getRecordingTimeInSeconds().subscribe { recordTime = it.toString() }
         }
         viewModelScope.launch {
             // Every flight mode change posts the record state and also schedules a device update
             // with the current totals.
             widgetModel.getKeyFlightModeProcessor().subscribe {
                 when (it) {
                     FlightMode.AUTO_TAKEOFF, FlightMode.AUTO_LANDING -> mFlyRecord.postValue(1)
                     FlightMode.MANUAL, FlightMode.GPS_WAYPOINT, FlightMode.ATTI -> mFlyRecord.postValue(2)
                     else -> {}
                 }
                 updateAirportInfo()
             }
             // A second subscription to the same processor that forwards every mode to
             // `FlyStatusConsumer`.
             widgetModel.getKeyFlightModeProcessor().subscribe(FlyStatusConsumer(this@MqttVM))
         }
         viewModelScope.launch {
             widgetModel.getKeyIsFlyProcessor().subscribe { mIsFly = it }
         }
         // Sends the totals once even if the flight mode never changes; because of its 1.5 s
         // delay, early total updates are included.
         updateAirportInfo()
    }


     /**
      * The client id adds a random signed int, so it can look like `client_0_-42`. The handler is
      * installed before `connect`, so no message arrives without it.
      */
     fun initMqtt(context: Context) {
         val mqttConfig = MqttConfig(clientId = "client_0_" + Random().nextInt())

         mMqttManager.init(context, mqttConfig) {
             // Topics are matched by substring, in order, so the red flag topics are tested before
             // the service topic.
             onMessageArrived { topic, message, id ->
                 when {
                     topic.contains(ADD_AIRCRAFT_REDFLAG) -> { // 团队发出的红色警戒区的数据
                         // The JSON body is parsed as `AddRedFlag`, and only its `mData` is posted
                         // to observers.
                         val result = GsonUtil.fromJson(message, AddRedFlag::class.java)
                         mRedFlag.postValue(result!!.mData)
                     }
                     topic.contains(CLEAR_AIRCRAFT_REDFLAG) -> { // 团队发出清除的红色警戒区的数据
                         mClearRedFlag.postValue(1)
                     }
                     // Service commands are parsed and carried out in `handleOperation`; gimbal
                     // reset and look-at send their result back on `mServicesReplyTopic`.
                     mServiceTopic.isNotEmpty() && topic.contains(mServiceTopic) -> {
                         // 押镜头...部分操作，需要设备回复才是 “执行完毕” 并且反馈 成功还是失败
                         handleOperation(message)
                     }
                     else -> { // 其他的mqtt 不处理
                     }
                 }

             }
         }
         mMqttManager.connect()
    }


     /**
      * Unsubscribes first while the connection is still open, then closes; when the serial number
      * is empty, unsubscription is skipped and only close runs.
      */
     fun mqttClose() {
         this@MqttVM.mqttUnSubscribe()
         mMqttManager.close()
     }



     /**
      * `success` runs only when the response has data, after `mPushStreamUrl` is stored; a
      * response without data calls neither callback. On an error, `failed` runs and the error
      * message is shown as a toast.
      */
     fun requestPushStreamUrl(unique: String = "", deviceInfo: DeviceInfo? = null, success: (data: PushStreamUrlR) -> Unit, failed: (() -> Unit)? = null) {
         launch(onSuccess = { response ->
             if (response.mData != null) {
                 this.mPushStreamUrl = response.mData!!.mPushUrl
                 success(response.mData!!)
             }
         }, onError = { error ->
             failed?.invoke()
             ToastUtils.showToast(error.mErrMsg)
         }, block = {
             val localUserInfo: LocalUserInfo = App.localUserInfo
             val rStreamUrl = RStreamUrl().apply {
                 this.mToken = localUserInfo.mToken
                 this.mRoomId = localUserInfo.mRoomId
                 this.mImei = mAircraftSn.value.toString()
                 this.mDeviceInfo = deviceInfo
                 // The signature is computed here, when only token, room id, IMEI and device info
                 // have been set. The fields assigned in the else branch below are added after
                 // signing.
                 this.mSign = SignUtil.createSign(this, RStreamUrl::class.java)
             }
             if (App.platformAppVer == "1") {
                 HttpManager.getInstance().serviceApi().requestPushNetStreamUrl(rStreamUrl)
             } else {
                 with(rStreamUrl) {
                     this.unique = unique
                     this.mSn = mAircraftSn.value.toString()
                     this.mPushUid = localUserInfo.mUId.toString()
                     // The flight id is taken from `App.localUserInfo`, not from this ViewModel's
                     // `flightRecordId`, and only when a task is set.
                     if (taskId.isNotEmpty()) {
                         this.mFlightId = App.localUserInfo.flightRecordId
                     }
                     // A team id of 0 counts as absent and leaves the field unset.
                     if (localUserInfo.mTeamId != 0) {
                         this.mTeamId = localUserInfo.mTeamId
                     }
                 }
                 HttpManager.getInstance().serviceApi().requestPushUrl(rStreamUrl)
             }
         })
     }

     /**
      * Starts two independent loops. Each call starts another pair, so a repeated call publishes
      * telemetry twice per second.
      */
     fun mqttPushMsg() {
         viewModelScope.launch {
             // The flight record loop is skipped entirely on platform version "1"; the telemetry
             // loop below still runs.
             if (App.platformAppVer == "1") return@launch

             // The condition is checked before the first publish. If longitude is 0 when this is
             // called, or the connection is down, nothing is sent. Once the loop ends it
             // does not restart until mqttPushMsg is called again.
             while (mLongitude != 0.0 && mMqttManager.isConnected) {
                 // A fresh `FlyRecord` is built on every pass, so each message carries the latest
                 // position and record id.
                 with(
                     FlyRecord(
                         this@MqttVM.mAircraftSn.value.toString(),
                         flightRecordId,
                         mLatitude.toString(),
                         mLongitude.toString(),
                         this@MqttVM.taskId,
                         App.localUserInfo.mUId
                     )
                 ) {
                     with(
                         MqttResponse(
                             mData = this
                         )
                     ) {
                         val data = GsonUtil.toJson(this, MqttResponse::class.java)
                         mMqttManager.publish(THING_FLY_REDFLAG, data)
                         // Waits 3 s between flight records, then checks the longitude and
                         // connection condition again.
                         delay(3000)
                     }
                 }
             }

         }
         // Runs until `viewModelScope` is cancelled in `onCleared`, whatever the connection state
         // or platform version, and publishes a full snapshot about once per second.
         viewModelScope.launch {

             // `mTopic` must already be set, which `mqttSubscribe` ensures by assigning it before
             // calling `mqttPushMsg`.
             while (isActive) {
                 with(
                     MqttResponse(
                         mData = FlyingProperties(
                             mBattery = BatteryReceiver(mBattery),
                             mTemperature = mBatteryTemperature,
                             mElevation = mElevation,
                             mHeight = mHeight,
                             mHomeDistance = mDistance,
                             mSpeed = mSpeed,
                             mVerticalSpeed = mVerticalSpeed,
                             mLatitude = mLatitude,
                             mLongitude = mLongitude,
                             mRemoteLongitude = rcOrMobileLongitude,
                             mRemoteLatitude = rcOrMobileLatitude,
                             mIsFlying = mIsFly,
                             cameras = CamerasModel(
                                 camera_mode = cameraMode.toString(),
                                 lens = FlightControlActivity.mLensType.name, // 当前镜头名称
                                 recordStatus = recordStatus, // 1:录视频/0:视频未录制,
                                 recordTime = recordTime, // 录制时长
                                 lensList = lensList
                             ),
                             mWindSpeed = this@MqttVM.mWindSpeed,
                             mWindDirection = mWindDirection.value(),
                             mGimbalPitch = mGimbalPitch,
                             mGimbalYaw = mGimbalYaw,
                             mPositionState = PositionState(mRtkSatelliteCount, mGpsNumber),
                         )
                     )
                 ) {
                     val data = GsonUtil.toJson(this, MqttResponse::class.java)
                     mMqttManager.publish(mTopic, data)
                     delay(1000)
                 }
             }
         }
     }

     /**
      * Needs `mAircraftSn` to hold the serial number, because all per-aircraft topics are built
      * from it here. The delays space the subscriptions out, and publishing starts only after the
      * last subscription.
      */
     fun mqttSubscribe() {
         viewModelScope.launch {
             mTopic = "thing/product/${mAircraftSn.value}/osd"
             mMqttManager.subscribe(mTopic)
             delay(100)

             // The reply topic is only published to and never subscribed.
             mServiceTopic = "thing/product/${mAircraftSn.value}/services" // 订阅设备mqtt的 主题
             mServicesReplyTopic = "thing/product/${mAircraftSn.value}/services_reply" // 发布给设备mqtt的 主题

             mMqttManager.subscribe(mServiceTopic) // 登记设备mqtt主题，订阅

             delay(500)
             mMqttManager.subscribe(ADD_AIRCRAFT_REDFLAG) // 订阅为添加的红色警戒区
             delay(500)
             mMqttManager.subscribe(CLEAR_AIRCRAFT_REDFLAG) // 订阅为清除的红色警戒区
             delay(500)

             mMqttManager.subscribe(THING_FLY_REDFLAG) // 发出飞行记录数据

              mqttPushMsg()
        }
     }

     /**
      * Skipped when the serial number is null or empty, since the per-aircraft topics would not
      * have been built from a real serial number.
      */
     fun mqttUnSubscribe() {
         if (mAircraftSn.value.orEmpty().isNotEmpty()) {
             mMqttManager.unSubscribe(mTopic)
             mMqttManager.unSubscribe(mServiceTopic)
             mMqttManager.unSubscribe(ADD_AIRCRAFT_REDFLAG)
             mMqttManager.unSubscribe(CLEAR_AIRCRAFT_REDFLAG)
             mMqttManager.unSubscribe(THING_FLY_REDFLAG)
        }
     }

     /**
      * The callback runs only when the response error code equals `SUCCESS_CODE`. On an error, a
      * toast appears only when the server gave no message.
      */
     fun bindCombo(onSuccess: (() -> Unit)? = null) {
         if (mAircraftSn.value == null) {
             ToastUtils.showToast("请确认无人机是否连接成功")
             return
         }
         launch(onSuccess = { response ->
             if (response.mErrCode == SUCCESS_CODE)
                 onSuccess?.invoke()
         }, onError = { error ->
             if (error.mErrMsg.isEmpty()) ToastUtils.showToast("请购买无飞机套餐")
         }, block = {
             val bindComboRequest = BindCombo(mAircraftSn.value.toString(), FlightControlActivity.mLensType.name)
             HttpManager.getInstance().serviceApi().bindCombo(bindComboRequest)
         })
    }




    // 获取警戒区列表
    internal fun getHkAllRedFlag() {
        // Without a task id there is no plan to query, so nothing is requested.
        if (taskId.isEmpty()) return
        // Errors are ignored, and the list is set with `setValue`, which replaces any previous
        // list.
        launch(onSuccess = { response ->
            response.mData!!.let { mHkAllRedFlagList.value = it }
        }, onError = {}, block = {
            val request = HkAllRedFlag()
            request.planId = taskId
            request.mImei = mAircraftSn.value.toString()
            HttpManager.getInstance().serviceApiV2.requestHkAllRedFlagList(request)
        })
    }



     // 创建记录的急口
     fun createTimeRecord() {
         // Records are only created when the stored `TASK_TYPE` equals that exact string; for any
         // other value the method does nothing.
         if (MMKVUtil.decodeString("TASK_TYPE") == "联合指挥") {
             launch(onSuccess = { response ->
                 response.mData?.let {
                     // The new record id is kept both here and in `App.localUserInfo`, so later
                     // updates still find it if this ViewModel is recreated.
                     this.flightRecordId = it.id
                     this.lastDistance = mTotalDistance
                     App.localUserInfo.upFlightRecordId(it.id)
                 }
             }, block = {
                 val record = CreateOrUpdateRecord().apply {
                     this.planId = taskId
                     this.sn = mAircraftSn.value.toString()
                     // The timestamp is kept on the ViewModel so that updateTimeRecordReturn
                     // reuses it as takeOffTime.
                     this@MqttVM.mTakeOffTime = Calendar.getInstance().calendarToTimestamp13().toString()
                     this.takeOffTime = mTakeOffTime
                     // The current total distance is the starting point; `updateTimeRecordReturn`
                     // sends the later total as the return distance.
                     this.takeOffDistance = mTotalDistance
                 }
                 HttpManager.getInstance().serviceApi().createOrUpdateTimeRecord(record)
             })
         }
     }

     /**
      * Waits 1.5 s, then reads the serial number and totals as they are at that moment. If no
      * serial number is known yet, nothing is sent; platform version "1" never sends.
      */
     private fun updateAirportInfo() { // 更新 airports 机场数据
         if (App.platformAppVer == "1") return
         viewModelScope.launch {
             delay(1500)
             mAircraftSn.value?.let {
                 // Built from the totals, e.g. 3600, 20 and 12 become `UpdateDeviceInfo(3600, 20,
                 // 12)`.
                 val request = UpdateDevice(it, UpdateDeviceInfo(mTotaltime, mTotalTimes, mTotalDistance))
                 this@MqttVM.launch(onSuccess = { }, block = {
                     HttpManager.getInstance().serviceApi().updateDevice(request)
                 })
             }
         }
     }

     // 修改returnTime和flight_record_id记录id
     fun updateTimeRecordReturn() {
         // Uses the same `TASK_TYPE` gate as `createTimeRecord`.
         if (MMKVUtil.decodeString("TASK_TYPE") == "联合指挥") {
             launch(onSuccess = { response ->
                 response.mData?.let {
                     this.flightRecordId = it.id
                 }
             }, block = {
                 val record = CreateOrUpdateRecord().apply {
                     this.planId = taskId
                     this.sn = mAircraftSn.value.toString()
                     this.takeOffTime = mTakeOffTime
                     this.returnTime = Calendar.getInstance().calendarToTimestamp13().toString()
                     // Falls back to the id stored in `App.localUserInfo` when this ViewModel has
                     // none, e.g. after it was recreated.
                     this.id = flightRecordId.ifEmpty { App.localUserInfo.flightRecordId }
                     this.returnTimeDistance = mTotalDistance
                 }
                 HttpManager.getInstance().serviceApi().createOrUpdateTimeRecord(record)
             })
         }
     }

     // 操作镜头panel，摇杆 云台等...
     // 滑动屏幕旋转镜头
     fun getCameraScreenDragListener() = cameraScreenDragListener

     // 切换镜头（拍摄照片/视频录制）
     fun getSwitchCameraMode() = switchCameraMode

     // 相机操作(拍摄照片 视频录制)
     fun getCameraAction() = cameraAction

     // 流放大
     fun getCameraZoom() = cameraZoom

     // 镜头清晰度
     fun getCameraQuality() = cameraQuality

     // 镜头类型选择
     fun getCameraType() = cameraType


     /**
      * The whole message is searched for each method name in turn, and the first match wins; a
      * message containing both `camera_recording_start` and `camera_photo_take` only sets RECORD.
      * A response or data that fails to parse is ignored. Only gimbal reset and look-at publish a
      * result; the other commands just update LiveData for observers.
      */
     private fun handleOperation(message: String) { // 接收 镜头等操作数据
             when {
                 message.contains("gimbal_reset") -> {
                     val type = object : TypeToken<MqttResponse<GimbalReset>>() {}.type
                     val response: MqttResponse<GimbalReset?>? = GsonUtil.fromJson(message, type)
                     response?.mData?.let {
                         // Reset modes other than 0 and 1 are ignored.
                         when (it.resetMode) {
                             // 居中
                             0 -> gimbalReset(0)
                             // 向下
                             1 -> gimbalReset(1)
                         }
                     }
                 }
                 message.contains("camera_screen_drag") -> {
                     val type = object : TypeToken<MqttResponse<CameraScreenDrag>>() {}.type
                     val response: MqttResponse<CameraScreenDrag?>? = GsonUtil.fromJson(message, type)
                     response?.mData?.let {
                         cameraScreenDragListener.value = it
                     }
                 }
                 message.contains("camera_mode_switch") -> {
                     val type = object : TypeToken<MqttResponse<CameraModeSwitch>>() {}.type
                     val response: MqttResponse<CameraModeSwitch?>? = GsonUtil.fromJson(message, type)
                     response?.mData?.let {
                         switchCameraMode.value = it.cameraMode
                     }
                 }
                 // Recording start, stop and photo commands carry no payload that is read; only
                 // the method name selects the action.
                 message.contains("camera_recording_start") -> { // 录制视频
                     cameraAction.value = CameraAction.RECORD
                 }
                 message.contains("camera_recording_stop") -> { // 结束录制
                     cameraAction.value = CameraAction.FINISH
                 }
                 message.contains("camera_focal_length_set") -> {
                     val type = object : TypeToken<MqttResponse<CameraFocalLengthSet>>() {}.type
                     val response: MqttResponse<CameraFocalLengthSet?>? = GsonUtil.fromJson(message, type)
                     // A missing zoom factor leaves `cameraZoom` unchanged; otherwise it is
                     // converted to a Float.
                     response?.mData?.zoomFactor?.let {
                         cameraZoom.value = it.toFloat()
                     }
                 }
                 message.contains("live_lens_change") -> {
                     val type = object : TypeToken<MqttResponse<LiveLensChange>>() {}.type
                     val response: MqttResponse<LiveLensChange?>? = GsonUtil.fromJson(message, type)
                     response?.mData?.let {
                         // Any unrecognised video type, including null, falls back to
                         // `DEFAULT_CAMERA`.
                         cameraType.value = when (it.videoType) {
                             "wide" -> CameraVideoStreamSourceType.WIDE_CAMERA
                             "zoom" -> CameraVideoStreamSourceType.ZOOM_CAMERA
                             "ir" -> CameraVideoStreamSourceType.INFRARED_CAMERA
                             else -> CameraVideoStreamSourceType.DEFAULT_CAMERA
                         }
                     }
                 }
                 message.contains("camera_look_at") -> {
                     val type = object : TypeToken<MqttResponse<CameraLookAt>>() {}.type
                     val response: MqttResponse<CameraLookAt?>? = GsonUtil.fromJson(message, type)
                     response?.mData?.let {
                         this.lookAt(it)
                     }
                 }
                 message.contains("camera_focus_value_set") -> {
                     // 暂不处理
                 }
                 message.contains("camera_photo_take") -> { // 拍照
                     cameraAction.value = CameraAction.SHOOT
                 }
                 message.contains("live_set_quality") -> {
                     val type = object : TypeToken<MqttResponse<LiveSetQuality>>() {}.type
                     val response: MqttResponse<LiveSetQuality?>? = GsonUtil.fromJson(message, type)
                     response?.mData?.let {
                         cameraQuality.value = it.videoQuality
                     }
                 }
             }
    }


     // 恢复云台的居中或者向下
     private fun gimbalReset(mode: Int) {
         // Mode 0 recenters; any other value selects the pitch up or down reset with yaw centred.
         val type = when (mode) {
             0 -> GimbalResetType.YAW_FAN_RECENTER
             else -> GimbalResetType.PITCH_UP_OR_DOWN_WITH_YAW_CENTER
         }
         // Uses the camera index of `photoVideoModel` and replies with result 0 on completion or 1
         // on error.
         widgetModel.resetGimbal(this.photoVideoModel.getCameraIndex(), type)
             .subscribe({
                 mMqttManager.publish(mServicesReplyTopic, callBackResult(true, "gimbal_reset"))
             }, {
                 mMqttManager.publish(mServicesReplyTopic, callBackResult(false, "gimbal_reset"))
             })
    }

     /**
      * 押镜头
      */
     private fun lookAt(cameraLookAt: CameraLookAt) {
         // 1. 控制类型
         val lookAtInfo = LookAtInfo()

         // 2. 锁定类型
         lookAtInfo.mode = if (cameraLookAt.locked) {
             // A locked request keeps the gimbal following the target; an unlocked one leaves the
             // gimbal free.
             LookAtMode.LOOK_AT_GIMBAL_FOLLOWING
         } else {
             LookAtMode.LOOK_AT_GIMBAL_FREE
         }

         // 3. 纬度，经度，高度
         lookAtInfo.location = LocationCoordinate3D(cameraLookAt.latitude, cameraLookAt.longitude, cameraLookAt.height)

         // Sends the target to the aircraft and publishes the outcome on the reply topic, using
         // the same result codes as gimbal reset.
         widgetModel.lookAt(photoVideoModel.getCameraIndex(), lookAtInfo)
             .subscribe({
                 mMqttManager.publish(mServicesReplyTopic, callBackResult(true, "camera_look_at"))
             }, {
                 mMqttManager.publish(mServicesReplyTopic, callBackResult(false, "camera_look_at"))
             })
     }


     /**
      * Builds the result body as text, e.g. success gives `{"result": 0 }` and failure gives
      * `{"result": 1 }`, then passes it as the data of the reply.
      */
     private fun callBackResult(isSuccess: Boolean, method: String): String {
         val data = "{\"result\": ${if (isSuccess) 0 else 1} }"
         return generatedMqtt(data, method)
     }

     /**
      * Each reply gets two new random UUIDs, the current time in whole seconds and the method
      * name, so no two replies share ids.
      */
     private fun generatedMqtt(data: Any, method: String): String {
             val mqttResponse = MqttResponse(
                 UUID.randomUUID().toString(),
                 UUID.randomUUID().toString(),
                  data,
                 System.currentTimeMillis() / 1000,
                  method
             )
         return GsonUtil.toJson(mqttResponse, MqttResponse::class.java)
     }


}
