/*
 * Runs the flight-control screen. It joins DJI FPV and camera widgets, a map view, live-stream
 * pushing and remote commands that arrive through MqttVM and FlightControlViewModel. initView
 * builds the view models and the live-parameter dialog, sets up the map and, when a mission path
 * was passed, queues a map maximize and a live-stream start. createObserver routes every LiveData
 * onto widgets, onResume opens Rx subscriptions that onPause disposes, and onDestroy removes the
 * SDK listeners added in createListener. Push state lives in mqttVM.mIsPushing: startLive and
 * pushUrl flip it, requestPushStreamUrl checks permissions, asks MqttVM for a URL, then starts
 * LiveStreamVM.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.data.webSocket.WebSocketManager
import com.garrilia.aviation.databinding.ActivityFlightControlBinding
import com.garrilia.aviation.model.CameraAction
import com.garrilia.aviation.model.DeviceInfo
import com.garrilia.aviation.ui.dialog.LiveParamDialog
import com.garrilia.aviation.ui.widget.MapRouteView
import com.garrilia.aviation.utils.ExecutorUtil
import com.garrilia.aviation.utils.MapConvertUtils
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.expandClickRegion
import com.garrilia.aviation.vm.FlightControlViewModel
import com.garrilia.aviation.vm.MegaphoneVM
import com.garrilia.aviation.vm.MqttVM
import com.garrilia.aviation.vm.widget.LiveStreamVM
import com.fenrelor.LiveSdk
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.livestream.StreamQuality
import dji.v5.manager.interfaces.ICameraStreamManager
import dji.v5.network.DJINetworkManager
import dji.v5.network.IDJINetworkStatusListener
import dji.v5.ux.accessory.RTKStartServiceHelper
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.BroadcastValues
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.communication.UXKeys
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.toggleVisibility
import dji.v5.ux.core.util.CameraUtil
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.ViewUtil
import dji.v5.ux.core.widget.fpv.FPVStreamSourceListener
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.util.concurrent.TimeUnit

/**
 * mViewModel and mViewBind come from BaseBindingActivity. liveParamDialog must be assigned in
 * initView before createObserver runs, because createObserver calls liveParamDialog.setListStatus
 * and a lateinit read before assignment throws.
 */
class FlightControlActivity : BaseBindingActivity<FlightControlViewModel, ActivityFlightControlBinding>() {

    /**
     * Non-null only between onResume and onPause. A fresh CompositeDisposable is made on each
     * resume because a disposed RxJava CompositeDisposable disposes anything added to it
     * afterward.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Reused across clicks on iv_live_status, so isShowing() decides whether a click shows or
     * dismisses the same instance.
     */
    private lateinit var liveParamDialog: LiveParamDialog

    /**
     * Starts as UNKNOWN/UNKNOWN. The primary FPV listener feeds it, and the onResume subscription
     * throttles it to one value per 500 ms before onCameraSourceUpdated applies it.
     */
    private val cameraSourceProcessor: DataProcessor<CameraSource> = DataProcessor.create(CameraSource(ComponentIndexType.UNKNOWN,
        CameraLensType.UNKNOWN))

    /**
     * Both are scoped to this activity through ViewModelProvider(this) and are assigned at the
     * start of initView, before anything reads them.
     */
    private lateinit var liveStreamVM: LiveStreamVM
    private lateinit var mqttVM: MqttVM
    /**
     * Built lazily by ViewModelLazy on first read, which happens in createObserver.
     */
    private val megaphoneVM: MegaphoneVM by ViewModelLazy(MegaphoneVM::class, StoreProvider(this), DefaultFactoryProvider(this), ExtrasProvider(null, this))

    /**
     * Empty means no mission. A non-empty path auto-starts the map maximize and live push, loads
     * the KMZ route, shows the map in maxMapView and stops updateFPVWidgetSource before it assigns
     * a secondary camera.
     */
    private var curMissionPath: String = ""

    /**
     * Companion fields are static, so every instance of this activity shares them and they outlive
     * it. onCameraSourceUpdated writes them, and updateViewVisibility(true) reads them to restore
     * overlays.
     */
    companion object {
        var cameraIndex = ComponentIndexType.UNKNOWN
        var mLensType = CameraLensType.UNKNOWN

        /**
         * The extra key "path" must match the key initView reads. Passing "" behaves the same as
         * opening without a mission.
         */
        fun open(context: Context, path: String) {
            val intent = Intent(context, FlightControlActivity::class.java).apply {
                putExtra("path", path)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Carries one camera-source update through cameraSourceProcessor.
     */
    data class CameraSource(var devicePosition: ComponentIndexType, var lensType: CameraLensType)

    override fun layoutId(): Int {
        return R.layout.activity_flight_control
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with LiveSdk.instance.uninit() in onDestroy.
        LiveSdk.instance.init(this, LiveSdk.VER.PHONE)

        // A missing extra becomes "", which every curMissionPath check treats as no mission.
        curMissionPath = intent.getStringExtra("path").orEmpty()

        liveStreamVM = ViewModelProvider(this)[LiveStreamVM::class.java]
        mqttVM = ViewModelProvider(this)[MqttVM::class.java]
        // A dialog the system restored with the activity is kept, so the button below acts on it.
        liveParamDialog = supportFragmentManager.findFragmentByTag("LiveParamDialog") as? LiveParamDialog
            ?: LiveParamDialog(liveStreamVM, mqttVM.mIsPushing)

        // Widens the touch target of the settings widget by 50 dp converted to pixels, since the
        // widget itself is small.
        mViewBind.panelTopBar.settingWidget?.expandClickRegion(50f.dp2px().toInt())
        mViewBind.constraintMap.clipViewRoundRect(5f.dp2px())
        // Links the exposure indicator to the exposure-settings panel by view id, so the panel
        // that indicator toggles is found in this layout.
        mViewBind.widgetCameraControls.exposureSettingsIndicatorWidget.stateChangeResourceId = R.id.panel_camera_controls_exposure_settings

        val navC = Navigation.findNavController(this, R.id.camera_menu_fragment)
        navC.navigateUp()

        // Puts the small secondary surface above the primary one. maxMapView and maxPlayView swap
        // these flags whenever the large and small views trade places.
        mViewBind.widgetSecondaryFpv.setSurfaceViewZOrderOnTop(true)
        mViewBind.widgetSecondaryFpv.setSurfaceViewZOrderMediaOverlay(true)

        // The talk button starts visible only when App.platformAppVer is "1". Other handlers below
        // re-show it only under the same condition.
        mViewBind.ivTalk.visibility = if (App.platformAppVer != "1") View.GONE else View.VISIBLE

        // The map receives the saved state here, and its lifecycle is forwarded in onResume,
        // onPause and onDestroy.
        mViewBind.constraintMap.initAMap(savedInstanceState)

        mViewModel.init()

        //执行任务
        if (curMissionPath.isNotEmpty()) {
            // In mission mode, the map is enlarged and startLive toggles the push once this
            // deferred block runs, after the rest of initView has set up the map and view models.
            ExecutorUtil.mainThread(1000) {
                maxMapView()
                startLive()
            }
            // 设置地图KMZ路线文件名
            mViewBind.checkRouteView.setKmzPath(curMissionPath) {
                mViewBind.constraintMap.setStrToTv()
            }
        }

        // Called even when the path is empty. The callback reveals the route-check view and starts
        // its data check.
        mViewBind.constraintMap.setMissionPath(
            curMissionPath,
            object : MapRouteView.MapRouteCallback {
                override fun checkRoute() {
                    mViewBind.checkRouteView.visible()
                    mViewBind.checkRouteView.checkData()
                }
            })

        mqttVM.initData()

        liveStreamVM.beginDownloadStreamToLocal()

        // Runs last so that every view and view model the listeners touch already exists.
        createListener()
    }

    private fun createListener() {
        // Registers this activity as the click handler for bound views, and onClick then
        // dispatches by view id.
        mViewBind.setOnClick(this)

        mViewBind.panelTopBar.settingWidget?.setOnClickListener(this)
        mViewBind.panelTopBar.systemStatusWidget?.setOnClickListener(this)
        mViewBind.panelTopBar.simulatorIndicatorWidget?.setOnClickListener(this)

        mViewBind.settingMenuGimbalFineTune.gimbalAdjustDone.setOnClickListener(this)
        // Toggles the settings frame between shown and GONE. A frame that is INVISIBLE counts as
        // not GONE, so it becomes GONE.
        mViewBind.widgetCameraControls.cameraSettingsMenuIndicatorWidget.setOnClickListener {
            mViewBind.frameLayout.visibleOrGone(mViewBind.frameLayout.visibility == View.GONE)
        }

        // Removed again in onDestroy. Its callbacks may come off the main thread, and the listener
        // posts them to the UI thread.
        MediaDataCenter.getInstance().cameraStreamManager.addAvailableCameraUpdatedListener(
            availableCameraUpdatedListener
        )
        // Removed in onDestroy. Each time the network becomes available, the listener starts the
        // RTK service.
        DJINetworkManager.getInstance().addNetworkStatusListener(networkStatusListener)
        mViewBind.widgetPrimaryFpv.setOnFPVStreamSourceListener(object :
            FPVStreamSourceListener {
            override fun onStreamSourceUpdated(
                devicePosition: ComponentIndexType,
                lensType: CameraLensType
            ) {
                cameraSourceProcessor.onNext(CameraSource(devicePosition, lensType))
            }
        })

        // Keeps the lens list in mqttVM, where requestPushStreamUrl later checks it for an
        // infrared source.
        mViewBind.widgetLensControl.setLensLists {
            mqttVM.lensList = it
        }

        // Three callbacks. The first stops the ring tone and the mic stream and restores the talk
        // button. The second stops the tone with false, then asks for a pull URL when
        // platformAppVer is "1" (played through the micPullUrl observer) or a push URL otherwise.
        // The third stops the tone and stream and clears the pull player.
        mViewBind.lianMic.setOnClick({
            mViewModel.stopMp3(true)
            mViewModel.mPSControl?.stopStream()
            if (App.platformAppVer == "1") {
                mViewBind.ivTalk.visible()
            }
        }, {
            mViewModel.stopMp3(false)

            if (App.platformAppVer == "1") {
                mViewModel.getMicStreamUrl()
            } else {
                mViewModel.getMicPushUrl(PushStreamHandler(this))
            }
        }, {
            // Both branches call stopMp3(true). Only the talk button's visibility depends on the
            // platform value.
            if (App.platformAppVer == "1") {
                mViewBind.ivTalk.visible()
                mViewModel.stopMp3(true)
            } else {
                mViewModel.stopMp3(true)
            }

            mViewModel.mPSControl?.stopStream()

            mViewBind.pullPlay.setEmpty()
        })
    }

    /**
     * Every observer is bound to this activity's lifecycle. Camera actions, lens type and zoom
     * each come from both FlightControlViewModel and MqttVM and drive the same widgets, so
     * whichever source emits last wins.
     */
    override fun createObserver() {

        // 获取到飞机SN后初始化WS与MQTT
        mqttVM.mAircraftSn.observe(this) {
            // 初始化WS
            mViewModel.initWebSocket(it)

            // 飞机绑定ComboId
            if (App.platformAppVer == "1") mqttVM.bindCombo()
            // MQTT is set up before subscribing, and both run again for each new aircraft serial
            // the LiveData emits.
            mqttVM.initMqtt(this)
            mqttVM.mqttSubscribe()
        }

        // 显示飞机红旗
        mqttVM.mRedFlag.observe(this) {
            // Coordinates go through MapConvertUtils before the marker is placed, and mNumber
            // serves as the marker id.
            val djiLatLng = MapConvertUtils.getDJILatLng(it.mlatLng.latitude, it.mlatLng.longitude)
            val location = DJILatLng(djiLatLng.latitude, djiLatLng.longitude)
            mViewBind.constraintMap.setLocation(location, it.mNumber)
        }
        // 显示航线红旗
        mViewModel.mHkRedFlag.observe(this) {
            val djiLatLng = MapConvertUtils.getDJILatLng(it.latitude.toDouble(), it.longitude.toDouble())
            val location = DJILatLng(djiLatLng.latitude, djiLatLng.longitude)
            // Events other than "planAnnotate" and "deleteAnnotate" are ignored.
            when (it.event) {
                "planAnnotate" -> {
                    // 添加红旗
                    mViewBind.constraintMap.setLocation(location, it.id, it.pointName)
                }
                "deleteAnnotate" -> {
                    // 删除红旗
                    mViewBind.constraintMap.delMarker(it.id)
                }
            }
        }
        // 清除红旗
        mqttVM.mClearRedFlag.observe(this) {
            mViewBind.constraintMap.clearAllRedFlag()
        }
        // 显示中航所有红旗
        mqttVM.mZhAllRedFlagList.observe(this) {
            for (data in it) {
                // mLatlng is a "latitude,longitude" string. For "30.5,114.3", index 0 gives 30.5
                // and index 1 gives 114.3. A value without a comma makes latlngList[1] throw.
                val latlngList = data.mLatlng.split(",")
                val djiLatLng = MapConvertUtils.getDJILatLng(latlngList[0].toDouble(), latlngList[1].toDouble())
                val location = DJILatLng(djiLatLng.latitude, djiLatLng.longitude)
                // These markers are keyed by mIndex and carry an empty label.
                mViewBind.constraintMap.setLocation(location, data.mIndex, "")
            }
        }
        // 显示航线所有红旗
        mqttVM.mHkAllRedFlagList.observe(this) {
            // Unlike the per-event observer above, this only adds markers. It never deletes ones
            // already on the map.
            for (data in it) {
                val djiLatLng = MapConvertUtils.getDJILatLng(data.latitude.toDouble(), data.longitude.toDouble())
                val location = DJILatLng(djiLatLng.latitude, djiLatLng.longitude)
                mViewBind.constraintMap.setLocation(location, data.id, data.pointName)
            }
        }
        // 播放返航点提示音
        mqttVM.isHomeLocation.observe(this) {
            if (it) {
                mViewModel.openMp3(this, R.raw.homelocation, false)
            }
        }

        // 监听对讲按钮OnOFF
        mViewModel.micValue.observe(this) {
            // true starts the ring tone, triggers the call panel and hides the talk button. false
            // stops tone and stream and hides the panel.
            if (it) {
                mViewModel.openMp3(this, R.raw.ring_tone, true)
                mViewBind.lianMic.trigger()
                mViewBind.ivTalk.gone()
            } else {
                mViewModel.stopMp3(false)
                mViewModel.mPSControl?.stopStream()
                mViewBind.lianMic.gone()
                if (App.platformAppVer == "1") {
                    mViewBind.ivTalk.visible()
                }
            }
        }

        // 拨号已接听
        mViewModel.micStatus.observe(this) {
            if (it) {
                // The talk button icon follows micStatus, which switchTalk reads to decide between
                // hanging up and calling.
                mViewBind.ivTalk.setImageResource(R.drawable.ic_access)
            } else {
                mViewBind.ivTalk.setImageResource(R.drawable.ic_answer)
            }
        }

        //断连后的重连回传重连结果
        mViewModel.mInformPush.observe(this) {
            // Only status 1 starts a push. Any other status stops it through pushUrl.
            pushUrl(it.unique, it.status == 1)
        }

        //监听飞行记录
        mqttVM.mFlyRecord.observe(this) {
            // Each fly-record emission starts its own coroutine in lifecycleScope, which is
            // cancelled when the activity is destroyed. The emitted value itself is not used.
            lifecycleScope.launch {
                flyRecordTask(this@FlightControlActivity)
            }
        }

        // 设置切镜头的界面
        mViewModel.cameraType.observe(this) {
            mViewBind.widgetLensControl.dealLensBtnClicked(it)
        }
        // 镜头拉进拉远
        mViewModel.zoomLevel.observe(this) {
            mViewBind.widgetFocalZoom.zoom = it
        }
        // 摄像 拍照、录屏操作
        mViewModel.cameraAction.observe(this) {
            when (it) {
                CameraAction.SHOOT -> mViewBind.widgetCameraControls.cameraCaptureWidget.shootPhotoWidget?.actionOnShootingPhoto()
                CameraAction.RECORD -> mViewBind.widgetCameraControls.cameraCaptureWidget.recordVideoWidget?.startRecording()
                CameraAction.FINISH -> mViewBind.widgetCameraControls.cameraCaptureWidget.recordVideoWidget?.stopRecording()
                else -> {}
            }
        }
        // 喊话音频下载 OK 则显示喊话按钮
        mViewModel.opusFileUrl.observe(this) {
            // The megaphone panel appears on a downloaded URL only while its toggle button is
            // visible.
            if (mViewBind.ivMegaphone.isVisible) {
                mViewBind.megaphoneLayout.visible()
            }
        }
        // 播放对讲拉流地址
        mViewModel.micPullUrl.observe(this) {
            mViewBind.pullPlay.load(it)
        }
        lifecycleScope.launch {
            // The observer is registered from inside a coroutine. lifecycleScope runs it on the
            // main dispatcher, which LiveData.observe requires.
            megaphoneVM.switchMegaphoneStatus.observe(this@FlightControlActivity, MegaphoneHider(this@FlightControlActivity))
        }

        liveStreamVM.curLiveStreamError.observe(this, PushErrorToast)

        // 监听手机触摸事件，来控制相机移动角度
        mqttVM.cameraScreenDragListener.observe(this) {
            // Speeds are truncated toward zero by toInt, so 12.9 becomes 12 and -3.7 becomes -3.
            mViewModel.cameraYawPitch(
                it.yawSpeed.toInt(),
                it.pitchSpeed.toInt()
            )
        }
        // 控制拍照或录像
        mqttVM.switchCameraMode.observe(this) {
            // Only 1 selects video. Any other value, including 0 or unknown codes, selects photo.
            mViewModel.cameraMode(
                when (it) {
                    1 -> {
                        "video"
                    }

                    else -> {
                        "photo"
                    }
                }
            )
        }
        // 操作相机按钮
        mqttVM.cameraAction.observe(this) {
            when (it) {
                CameraAction.SHOOT -> mViewBind.widgetCameraControls.cameraCaptureWidget.shootPhotoWidget?.actionOnShootingPhoto()
                CameraAction.RECORD -> mViewBind.widgetCameraControls.cameraCaptureWidget.recordVideoWidget?.startRecording()
                CameraAction.FINISH -> mViewBind.widgetCameraControls.cameraCaptureWidget.recordVideoWidget?.stopRecording()
                else -> {}
            }
        }
        // 镜头拉进拉远
        mqttVM.cameraZoom.observe(this) {
            mViewBind.widgetFocalZoom.zoom = it
        }
        // 选择分辨率
        mqttVM.cameraQuality.observe(this) {
            // Code mapping: 1 or 2 gives SD, 0 or 3 gives HD, 4 gives FULL_HD, and anything else
            // (such as 5) falls back to HD. Only the stored quality changes here.
            liveStreamVM.liveStreamQuality = when (it) {
                1, 2 -> {
                    StreamQuality.SD
                }
                0, 3 -> {
                    StreamQuality.HD
                }
                4 -> {
                    StreamQuality.FULL_HD
                }
                else -> {
                    StreamQuality.HD
                }
            }
        }

        // 设置切镜头的界面
        mqttVM.cameraType.observe(this) {
            mViewBind.widgetLensControl.dealLensBtnClicked(it)
        }

        // 开始直播
        liveParamDialog.setListStatus {
            startLive()
        }
        // 直播状态
        liveStreamVM.curLiveStreanmStatus.observe(this) {
            // A null status is treated the same as not streaming.
            if (it == null || !it.isStreaming) {
                mViewBind.ivLiveStatus.setImageResource(R.drawable.ic_live_push_low)
            } else {
                mViewBind.ivLiveStatus.setImageResource(R.drawable.ic_live_push)
            }
        }
        liveStreamVM.stopStream.observe(this) {
            // Only a true value changes the icon. false leaves whatever the status observer last
            // set.
            if (it) mViewBind.ivLiveStatus.setImageResource(R.mipmap.ic_start_push_flow)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.widget_secondary_fpv -> swapVideoSource()
            mViewBind.panelTopBar.settingWidget?.id -> toggleRightDrawer()
            mViewBind.panelTopBar.systemStatusWidget?.id -> mViewBind.widgetPanelSystemStatusList.toggleVisibility()
            mViewBind.panelTopBar.simulatorIndicatorWidget?.id -> mViewBind.widgetSimulatorControl.toggleVisibility()
            // Closes the gimbal fine-tune panel opened by isGimableAdjustClicked and brings back
            // the situation indicator it hid.
            R.id.fpv_gimbal_ok_btn -> {
                mViewBind.widgetHorizontalSituationIndicator.visible()
                mViewBind.settingMenuGimbalFineTune.gone()
            }
            R.id.view_map_top -> maxMapView()
            R.id.view_play -> maxPlayView()
            R.id.iv_live_status -> {
                // The dialog is shown with the same tag initView looks up, so an instance restored
                // by the system is found again after recreation.
                if(liveParamDialog.isShowing()){
                    liveParamDialog.dismiss()
                } else {
                    liveParamDialog.show(supportFragmentManager, "LiveParamDialog")
                }
            }
            R.id.iv_megaphone -> {
                //主动控制喊话按钮UI显示
                mViewBind.megaphoneLayout.let {
                    // Toggles the panel directly, independent of whether an audio URL has been
                    // downloaded.
                    it.visibility = if (it.isVisible) View.GONE else View.VISIBLE
                }
            }
            R.id.iv_talk -> switchTalk()
        }
    }

    /**
     * 对讲
     */
    private fun switchTalk() {
        // Talk needs a running push, tracked by mIsPushing.
        if (!mqttVM.mIsPushing) {
            ToastUtils.showToast("请先推流再进行通话")
            return
        }
        // A true micStatus means a call is active, so this branch hangs up. Otherwise a talk event
        // is sent over the WebSocket with the user's nickname, and a toast reports a failed send.
        if (mViewModel.micStatus.value == true) {
            mViewModel.stopMp3(true)
            mViewModel.mPSControl?.stopStream()
            mViewBind.pullPlay.setEmpty()
            mViewBind.lianMic.gone()
        } else {
            val callId = App.localUserInfo.mNickName
            if (!WebSocketManager.sendTalkEvent(nickname = callId)) {
                ToastUtils.showToast("请确认无人机是否连接成功")
            }
            mViewModel.micStatus.postValue(true)
        }
    }

    /**
     * Toggles the push. When platformAppVer is not "1", pushUrl starts or stops directly from
     * mIsPushing. When it is "1", bindCombo runs first and the toggle happens in its callback.
     */
    private fun startLive() {
        if (App.platformAppVer != "1") {
            pushUrl("", !mqttVM.mIsPushing)
            return
        }
        mqttVM.bindCombo {
            if (mqttVM.mIsPushing) {
                liveStreamVM.stopStream()
                mqttVM.mIsPushing = false
            } else {
                requestPushStreamUrl("")
            }
        }
    }

    /**
     * 点击大地图，把地图变成大窗口
     */
    private fun maxMapView() {
        // The map is revealed only in mission mode. Otherwise its visibility is left unchanged.
        if (curMissionPath.isNotEmpty()) {
            mViewBind.constraintMap.visible() // 显示地图
        }
        mViewBind.viewPlay.visible() // 显示播放器
        mViewBind.viewMapTop.gone() // 隐藏最上层的VIEW

        // The FPV SurfaceView is detached before the layout is cloned and re-added at index 0
        // afterwards. Index 0 keeps it beneath the widget's other children.
        mViewBind.widgetPrimaryFpv.run {
            removeView(fpvSurfaceView)
        }

        // clone copies the current constraints, then clear drops every constraint on both views so
        // the blocks below rebuild them from scratch.
        val set = ConstraintSet().apply {
            clone(mViewBind.constraintLayout)
            clear(R.id.constraint_map)
            clear(R.id.fpv_holder)
        }

        mViewBind.widgetPrimaryFpv.run {
            addView(fpvSurfaceView, 0)
            setSurfaceViewZOrderOnTop(true)
            setSurfaceViewZOrderMediaOverlay(true)
        }

        mViewBind.widgetSecondaryFpv.run {
            setSurfaceViewZOrderOnTop(false)
            setSurfaceViewZOrderMediaOverlay(false)
        }

        // The map fills everything below the top bar, and the video shrinks to a 150 by 100 dp
        // window inset 3 dp from the bottom-left corner.
        set.apply {
            constrainWidth(R.id.constraint_map, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(R.id.constraint_map, ConstraintSet.MATCH_CONSTRAINT)
            setMargin(R.id.constraint_map, ConstraintSet.BOTTOM, 0)
            setMargin(R.id.constraint_map, ConstraintSet.END, 0)
            connect(R.id.constraint_map, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.constraint_map, ConstraintSet.TOP, R.id.panel_top_bar, ConstraintSet.BOTTOM)
            connect(R.id.constraint_map, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(R.id.constraint_map, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        // Constraint changes take effect only at applyTo, so starting the transition between the
        // two blocks still animates both.
        TransitionManager.beginDelayedTransition(mViewBind.constraintLayout)
        set.apply {
            constrainWidth(R.id.fpv_holder, 150f.dp2px().toInt())
            constrainHeight(R.id.fpv_holder, 100f.dp2px().toInt())
            connect(R.id.fpv_holder, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 3f.dp2px().toInt())
            connect(R.id.fpv_holder, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 3f.dp2px().toInt())
        }
        set.applyTo(mViewBind.constraintLayout)

        mViewBind.fpvHolder.clipViewRoundRect(5f.dp2px())
        mViewBind.constraintMap.clipViewRoundRect(0f)
        mViewBind.constraintMap.elevation = 0F
        // The higher elevation keeps the small video window drawn above the full-size map.
        mViewBind.fpvHolder.elevation = 10F
        mViewBind.constraintMap.setControlMapVisibility(false)

        // With the video small, the camera overlays are hidden as INVISIBLE, which keeps their
        // layout space.
        updateViewVisibility(false)
    }

    /**
     * 点击播放器，把视频小窗口变成大窗口
     */
    private fun maxPlayView() {
        // Mirror of maxMapView: the video fills the area below the top bar, and the map becomes
        // the 150 by 100 dp bottom-left window.
        mViewBind.constraintMap.gone() // 隐藏地图
        mViewBind.viewPlay.gone() // 隐藏播放容器
        mViewBind.viewMapTop.visible() // 显示最顶层视图

        mViewBind.widgetPrimaryFpv.run {
            removeView(fpvSurfaceView)
        }
        val set = ConstraintSet().apply {
            clone(mViewBind.constraintLayout)
            clear(R.id.constraint_map)
            clear(R.id.fpv_holder)
        }

        mViewBind.widgetPrimaryFpv.run {
            addView(fpvSurfaceView, 0)
            setSurfaceViewZOrderOnTop(false)
            setSurfaceViewZOrderMediaOverlay(false)
        }

        mViewBind.widgetSecondaryFpv.run {
            // The secondary FPV goes back on top because the primary surface is now the large
            // background.
            setSurfaceViewZOrderOnTop(true)
            setSurfaceViewZOrderMediaOverlay(true)
        }

        set.apply {
            constrainWidth(R.id.fpv_holder, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(R.id.fpv_holder, ConstraintSet.MATCH_CONSTRAINT)
            setMargin(R.id.fpv_holder, ConstraintSet.BOTTOM, 0)
            setMargin(R.id.fpv_holder, ConstraintSet.END, 0)
            connect(R.id.fpv_holder, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.fpv_holder, ConstraintSet.TOP, R.id.panel_top_bar, ConstraintSet.BOTTOM)
            connect(R.id.fpv_holder, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(R.id.fpv_holder, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        set.apply {
            constrainWidth(R.id.constraint_map, 150f.dp2px().toInt())
            constrainHeight(R.id.constraint_map, 100f.dp2px().toInt())
            connect(R.id.constraint_map, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 3f.dp2px().toInt())
            connect(R.id.constraint_map, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 3f.dp2px().toInt())
        }
        TransitionManager.beginDelayedTransition(mViewBind.constraintLayout)
        set.applyTo(mViewBind.constraintLayout)

        mViewBind.constraintMap.clipViewRoundRect(5f.dp2px())
        mViewBind.fpvHolder.clipViewRoundRect(0f)
        mViewBind.fpvHolder.elevation = 0F
        // The small map window now sits above the full-size video.
        mViewBind.constraintMap.elevation = 10F
        mViewBind.constraintMap.setControlMapVisibility(true)

        // Restores camera overlays from the last source stored in the companion fields.
        updateViewVisibility(true)
    }

    private fun toggleRightDrawer() {
        mViewBind.rootView.openDrawer(GravityCompat.END)
        // A ViewStub can be inflated only once, so the check skips inflation on later drawer
        // opens.
        if (!mViewBind.manualRightNavSettingStub.isInflated) {
            mViewBind.manualRightNavSettingStub.viewStub?.inflate()  //结构是套两层View 所以需要拿viewStub
        }
    }

    /**
     * The stored source drives overlay visibility and interaction. Only widgets that are currently
     * VISIBLE get the new source, so a GONE or INVISIBLE widget such as a hidden focal-zoom widget
     * keeps its old one. Interaction is decided from the primary widget's own camera index, not
     * from devicePosition.
     */
    private fun onCameraSourceUpdated(devicePosition: ComponentIndexType, lensType: CameraLensType) {
        cameraIndex = devicePosition
        mLensType = lensType
        updateViewVisibility(devicePosition, lensType)
        updateInteractionEnabled()

        if(mViewBind.widgetFpvInteraction.isInteractionEnabled){
            mViewBind.widgetFpvInteraction.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetLensControl.visibility == View.VISIBLE) {
            mViewBind.widgetLensControl.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.panelNdviCamera.visibility == View.VISIBLE) {
            mViewBind.panelNdviCamera.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.panelVisualCamera.visibility == View.VISIBLE) {
            mViewBind.panelVisualCamera.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetAutoExposureLock.visibility == View.VISIBLE) {
            mViewBind.widgetAutoExposureLock.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetFocusMode.visibility == View.VISIBLE) {
            mViewBind.widgetFocusMode.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetFocusExposureSwitch.visibility == View.VISIBLE) {
            mViewBind.widgetFocusExposureSwitch.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetCameraControls.visibility == View.VISIBLE) {
            mViewBind.widgetCameraControls.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.panelCameraControlsExposureSettings.visibility == View.VISIBLE) {
            mViewBind.panelCameraControlsExposureSettings.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetFocalZoom.visibility == View.VISIBLE) {
            mViewBind.widgetFocalZoom.updateCameraSource(cameraIndex, mLensType)
        }
        if (mViewBind.widgetHorizontalSituationIndicator.visibility == View.VISIBLE) {
            mViewBind.widgetHorizontalSituationIndicator.updateCameraSource(cameraIndex, mLensType)
        }
    }

    /**
     * true recomputes overlays from the last stored source and forces the situation indicator
     * visible. false hides the five overlays.
     */
    private fun updateViewVisibility(showAll: Boolean) {
        if (showAll) {
            updateViewVisibility(cameraIndex, mLensType)
            mViewBind.widgetHorizontalSituationIndicator.visibility = View.VISIBLE
        } else {
            mViewBind.widgetFpvFlightDisplayWidget.visibility = View.INVISIBLE
            mViewBind.group.visibility = View.INVISIBLE
            mViewBind.widgetHorizontalSituationIndicator.visibility = View.INVISIBLE
            mViewBind.panelCameraControlsExposureSettings.visibility = View.INVISIBLE
            mViewBind.panelNdviCamera.visibility = View.INVISIBLE
        }
    }

    private fun updateViewVisibility(devicePosition: ComponentIndexType, lensType: CameraLensType) {
        // Applies only while viewMapTop is not GONE, which is the video-large layout set by
        // maxPlayView. In the map-large layout, source changes leave the hidden overlays alone.
        if (mViewBind.viewMapTop.visibility != View.GONE) {
            // For an FPV-type source, the flight display shows, the camera group hides and the
            // situation indicator leaves simple mode. Other sources do the reverse.
            mViewBind.widgetFpvFlightDisplayWidget.visibility = if (CameraUtil.isFPVTypeView(devicePosition)) View.VISIBLE else View.INVISIBLE
            mViewBind.group.visibility = if (CameraUtil.isFPVTypeView(devicePosition)) View.INVISIBLE else View.VISIBLE
            mViewBind.widgetHorizontalSituationIndicator.setSimpleModeEnable(!CameraUtil.isFPVTypeView(devicePosition))
            // The exposure panel is hidden only for exactly FPV. Other sources leave its
            // visibility as it was.
            if (devicePosition == ComponentIndexType.FPV) {
                mViewBind.panelCameraControlsExposureSettings.visibility = View.INVISIBLE
            }
            mViewBind.panelNdviCamera.visibility = if (CameraUtil.isSupportForNDVI(lensType)) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun swapVideoSource() {
        val primaryVideoSource =
            mViewBind.widgetPrimaryFpv.widgetModel.cameraIndex
        val secondaryVideoSource =
            mViewBind.widgetSecondaryFpv.widgetModel.cameraIndex
        // The swap happens only when both widgets have a known camera. The live stream follows the
        // secondary source because that source becomes the primary view.
        if (primaryVideoSource != ComponentIndexType.UNKNOWN && secondaryVideoSource != ComponentIndexType.UNKNOWN) {
            // 切换视频时 切换直播播放的视频源
            liveStreamVM.cameraIndex = secondaryVideoSource
            mViewBind.widgetPrimaryFpv.updateVideoSource(secondaryVideoSource)
            mViewBind.widgetSecondaryFpv.updateVideoSource(primaryVideoSource)
        }
    }

    private val availableCameraUpdatedListener: ICameraStreamManager.AvailableCameraUpdatedListener =
        object : ICameraStreamManager.AvailableCameraUpdatedListener {
            override fun onAvailableCameraUpdated(availableCameraList: MutableList<ComponentIndexType>) {
                // Moves the SDK callback onto the UI thread before touching widgets.
                runOnUiThread { updateFPVWidgetSource(availableCameraList) }
            }

            override fun onCameraStreamEnableUpdate(cameraStreamEnableMap: MutableMap<ComponentIndexType, Boolean>) {
                // No Impl
            }
        }

    private fun updateInteractionEnabled() {
        // Touch interaction on the video is off while the primary view shows the FPV camera.
        mViewBind.widgetFpvInteraction.isInteractionEnabled =
            mViewBind.widgetPrimaryFpv.widgetModel.cameraIndex != ComponentIndexType.FPV
    }

    /**
     * Runs on every change to available. Losing the network does nothing.
     */
    private val networkStatusListener = IDJINetworkStatusListener { isAvailable ->
        if (isAvailable) {
            //网络可用，去启动 RTK 服务
            RTKStartServiceHelper.startRtkService(false)
        }
    }

    // to推流
    internal fun pushUrl(unique: String, start: Boolean) {
        // Stopping also clears mIsPushing, so the next toggle requests a new push URL.
        if (!start) {
            liveStreamVM.stopStream()
            mqttVM.mIsPushing = false
            return
        }
        requestPushStreamUrl(unique)
    }
    /**
     * Without every permission granted, this method only issues the permission request and
     * returns, so no push starts on that call.
     */
    private fun requestPushStreamUrl(unique: String) {
        if (!checkPermissions()) {
            ActivityCompat.requestPermissions(
                this, mViewModel.getRequiredPermissions(), mViewModel.PERMISSION_REQ_ID
            )
            return
        }

        // DeviceInfo gets the focal widget's maximum zoom plus "INFRARED_CAMERA" when the lens
        // list contains that source, otherwise "".
        val sourceList = mqttVM.lensList
        val maxZoom = mViewBind.widgetFocalZoom.maxZoom
        val data = DeviceInfo(
            maxZoom,
            if (sourceList.contains(CameraVideoStreamSourceType.INFRARED_CAMERA)) CameraVideoStreamSourceType.INFRARED_CAMERA.name else ""
        )

        mqttVM.requestPushStreamUrl(
            unique,
            data,
            {
                // On success, the RTMP URL is set before starting the stream. mIsPushing becomes
                // true as soon as startStream returns, without waiting for the completion
                // callback.
                val url = it.mPushUrl
                liveStreamVM.setRTMPConfig(url)
                liveStreamVM.startStream(PushStreamCompletionCallback())
                mqttVM.mIsPushing = true
            }
        )
    }

    /**
     * An empty list hides the secondary view and leaves the primary as it was. One camera goes to
     * the primary. With two or more, the primary takes the highest-priority camera, which is
     * removed before choosing the secondary.
     */
    private fun updateFPVWidgetSource(availableCameraList: List<ComponentIndexType>) {
        val mList = availableCameraList.toMutableList()
        if (mList.isEmpty()) {
            //没有可显示的，则隐藏第二视角的FPV；只显示主视角
            mViewBind.widgetSecondaryFpv.gone()
            return
        }

        if (mList.size == 1) {
            //只有一个可显示的，就隐藏第二视角的FPV; 只显示主视角
            mViewBind.widgetPrimaryFpv.updateVideoSource(mList[0])
            mViewBind.widgetSecondaryFpv.gone()
            return
        }

        // getSuitableSource may return LEFT_OR_MAIN even when the list lacks it. In that case the
        // remove below changes nothing.
        val firstVideoSource = getSuitableSource(mList, ComponentIndexType.LEFT_OR_MAIN)
        mViewBind.widgetPrimaryFpv.updateVideoSource(firstVideoSource)
        mList.remove(firstVideoSource)

        // In mission mode, the secondary view is neither assigned nor shown.
        if (curMissionPath.isNotEmpty()) {
            return
        }

        // For [LEFT_OR_MAIN, FPV], the primary takes LEFT_OR_MAIN and the remaining [FPV] matches
        // no priority entry, so the default FPV is used. For [RIGHT, UP], the secondary is UP.
        val secondaryVideoSource = getSuitableSource(mList, ComponentIndexType.FPV)
        mViewBind.widgetSecondaryFpv.updateVideoSource(secondaryVideoSource)
        mViewBind.widgetSecondaryFpv.visible()
    }

    /**
     * Priority order: LEFT_OR_MAIN, RIGHT, UP, PORT_1 to PORT_4, then VISION_ASSIST. The first one
     * present wins, and defaultSource is returned when none is present, even if the list lacks it.
     */
    private fun getSuitableSource(
        cameraList: MutableList<ComponentIndexType>,
        defaultSource: ComponentIndexType
    ): ComponentIndexType {
        if (cameraList.contains(ComponentIndexType.LEFT_OR_MAIN)) {
            return ComponentIndexType.LEFT_OR_MAIN
        }
        if (cameraList.contains(ComponentIndexType.RIGHT)) {
            return ComponentIndexType.RIGHT
        }
        if (cameraList.contains(ComponentIndexType.UP)) {
            return ComponentIndexType.UP
        }
        if (cameraList.contains(ComponentIndexType.PORT_1)) {
            return ComponentIndexType.PORT_1
        }
        if (cameraList.contains(ComponentIndexType.PORT_2)) {
            return ComponentIndexType.PORT_2
        }
        if (cameraList.contains(ComponentIndexType.PORT_3)) {
            return ComponentIndexType.PORT_3
        }
        if (cameraList.contains(ComponentIndexType.PORT_4)) {
            return ComponentIndexType.PORT_4
        }
        return if (cameraList.contains(ComponentIndexType.VISION_ASSIST)) {
            ComponentIndexType.VISION_ASSIST
        } else defaultSource
    }

    /**
     * 监听 [云台微调]按钮的点击事件
     */
    private fun isGimableAdjustClicked(broadcastValues: BroadcastValues) {
        // Closes the settings drawer first, then swaps the situation indicator for the gimbal
        // fine-tune panel. The fpv_gimbal_ok_btn click reverses the swap.
        if (mViewBind.rootView.isDrawerOpen(GravityCompat.END)) {
            mViewBind.rootView.closeDrawers()
        }
        mViewBind.widgetHorizontalSituationIndicator.gone()
        mViewBind.settingMenuGimbalFineTune.visible()
    }

    private fun checkPermissions(): Boolean {
        // Returns false at the first permission not granted. An empty permission list yields true.
        for (permission in mViewModel.getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    
    override fun onResume() {
        super.onResume()
        mViewBind.constraintMap.onResume()
        compositeDisposable = CompositeDisposable()
        // Hides the system-status list when its close button emits true.
        compositeDisposable?.add(mViewBind.widgetPanelSystemStatusList.closeButtonPressed()
            .observeOn(AndroidSchedulers.mainThread()).subscribe { visible: Boolean ->
                if (visible) {
                    mViewBind.widgetPanelSystemStatusList.hide()
                }
            })
        // Hides the simulator control when it reports itself visible.
        compositeDisposable?.add(mViewBind.widgetSimulatorControl.uiStateUpdates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { uiUpdateState: SimulatorControlWidget.UIState? ->
                if (uiUpdateState is SimulatorControlWidget.UIState.VisibilityUpdated) {
                    if (uiUpdateState.isVisible) {
                        mViewBind.widgetSimulatorControl.gone()
                    }
                }
            })
        // throttleLast keeps only the newest value in each 500 ms window, so three source changes
        // within one window apply just the last. The UI update is posted with runOnUiThread
        // because the stream runs on the IO scheduler.
        compositeDisposable?.add(cameraSourceProcessor.toFlowable()
            .observeOn(SchedulerProvider.io())
            .throttleLast(500, TimeUnit.MILLISECONDS)  // 每500ms更新一次
            .subscribeOn(SchedulerProvider.io())
            .subscribe { value: CameraSource ->
                runOnUiThread {
                    onCameraSourceUpdated(
                        value.devicePosition,
                        value.lensType
                    )
                }
            })

        // The key string must match the one the publisher uses exactly, or this subscription never
        // fires.
        compositeDisposable?.add(ObservableInMemoryKeyedStore.getInstance()
            .addObserver<BroadcastValues>(UXKeys.create<BroadcastValues>("gimbalAdujustClicled"))
            .observeOn(SchedulerProvider.ui())
            .subscribe { broadcastValues: BroadcastValues -> isGimableAdjustClicked(broadcastValues) })

        // Keeps the screen on while resumed. onDestroy turns it off again.
        ViewUtil.setKeepScreen(this, true)
    }

    override fun onPause() {
        // Disposing and nulling before super.onPause ends every resume subscription, so onResume
        // starts from a new container.
        if (compositeDisposable != null) {
            compositeDisposable?.dispose()
            compositeDisposable = null
        }
        mViewBind.constraintMap.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Teardown mirrors setup: live stream and map first, then the SDK listeners registered in
        // createListener, then LiveSdk, then the keep-screen flag.
        liveStreamVM.close()
        mViewBind.constraintMap.onDestroy()
        mViewBind.checkRouteView.cleanup()
        MediaDataCenter.getInstance().cameraStreamManager.removeAvailableCameraUpdatedListener(availableCameraUpdatedListener)
        DJINetworkManager.getInstance().removeNetworkStatusListener(networkStatusListener)
        LiveSdk.instance.uninit()
        super.onDestroy()
        ViewUtil.setKeepScreen(this, false)
    }

    /**
     * Hides the navigation bar whenever focus changes. Android R and later use the insets
     * controller, and older versions use immersive-sticky fullscreen flags.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(android.view.WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
