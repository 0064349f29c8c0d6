/*
 * Shows a pre-flight checklist for a waypoint mission stored as a KMZ file and gates its upload on
 * the result. The caller first gives the mission path and a success callback through setKmzPath,
 * then calls checkData. checkData reads the route settings from the file and subscribes to live
 * aircraft values from CheckRouteModel. Each row turns green or red as those values arrive, and
 * the text colour is the only pass/fail record. When the slider finishes, the view scans every
 * row's colour and either refuses with a toast, or runs the callback and hides itself.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dji.wpmzsdk.manager.WPMZManager
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.CheckRouteLayoutBinding
import com.garrilia.aviation.utils.map.MapCalculationLogLatDistance
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.CheckRouteModel
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.sdk.wpmz.value.mission.WaylineExecuteWaypoint
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostAction
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostBehavior
import dji.sdk.wpmz.value.mission.WaylineFinishedAction
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getColor
import dji.v5.ux.core.extension.getString
import dji.v5.ux.core.extension.textColor

class CheckRouteView : ConstraintLayout, View.OnClickListener {

    private lateinit var mBinding: CheckRouteLayoutBinding
    private lateinit var checkRouteModel: CheckRouteModel
    private var checkListener: (() -> Unit)? = null
    /**
     * Rows scanned by the slider's finish listener; a row missing from this list can never block
     * the upload.
     */
    private lateinit var arrayTV: List<TextView>
    /**
     * Empty until setKmzPath runs, and checkData reads it as the KMZ location.
     */
    var curMissionPath = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other two constructors delegate here, so inflation, model creation and listener wiring
     * happen exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = CheckRouteLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        checkRouteModel = CheckRouteModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )

        arrayTV = mutableListOf(mBinding.tvAvHeight, mBinding.tvAvBattery, mBinding.tvModeRocker, mBinding.tvOutControl, mBinding.tvReturnPoint, mBinding.tvRouteMaxHeight, mBinding.tvFlightMode, mBinding.tvRestrictDistance, mBinding.tvCompleteAction, mBinding.tvDistancePrint)
        // The model is set up here, before checkData adds its subscriptions to the model's
        // processors.
        checkRouteModel.setup()
        mBinding.setOnClick(this)
        mBinding.checkSeekBar.setFinishListener(object : CheckSlideView.FinishListener {
            override fun finish() {
                // Any item still marked red blocks the upload
                for (item: TextView in arrayTV) {
                    // Compares resolved colour ints, and isCheckTv only ever writes the green or
                    // red resource.
                    if (item.textColor == item.getColor(R.color.red)) {
                        ToastUtils.showToast("检查航线参数不符合起飞")
                        return
                    }
                }
                // The success toast and hiding still happen when no callback was supplied.
                checkListener?.invoke()
                ToastUtils.showToast("检查通过，航线上传成功！")
                visibility = View.GONE
            }

        })


    }

    /**
     * Call this before checkData, which opens whatever path is stored when it runs.
     */
    fun setKmzPath(curMissionPath: String, checkListener: (() -> Unit)? = null) {
        this.curMissionPath = curMissionPath
        this.checkListener = checkListener
    }

    /**
     * Static route rows are coloured at once; live rows are coloured whenever their processor
     * emits.
     */
    fun checkData() {
        var checkExecuteHeight = 0.0
        var avLength = 0
        var oneCheckLatitude = 0.0
        var oneCheckLongitude = 0.0
        // Only the first wayline is inspected, and an empty wayline list throws here.
        val kmzInfo = WPMZManager.getInstance().getKMZInfo(curMissionPath).apply {
            val config = waylineWaylinesParseInfo.config
            val findWaypoint = waylineWaylinesParseInfo.waylines[0].waypoints

            for (item: WaylineExecuteWaypoint in findWaypoint) {
                // (0.0, 0.0) is treated as "not yet set", so the first waypoint away from exactly
                // zero/zero is the one that counts.
                if (oneCheckLatitude == 0.0 && oneCheckLongitude == 0.0) {
                    oneCheckLatitude = item.location.latitude
                    oneCheckLongitude = item.location.longitude
                }
                // Keeps the highest execute height, e.g. waypoints at 80, 120 and 100 give 120.
                if (checkExecuteHeight < item.executeHeight) {
                    checkExecuteHeight = item.executeHeight
                }
            }

            // The loop has finished before this callback is built, so it sees the final maximum
            // height.
            checkRouteModel.maxFlightHeightRangeProcessor.subscribe {
                mBinding.tvAvHeight.text = "${it}米"
                mBinding.tvAvHeight.isCheckTv(true)
                mBinding.tvRouteMaxHeight.text = "${checkExecuteHeight}米"
                // The route passes when its top height does not exceed the limit, e.g. 120 against
                // 500 is green and 120 against 100 is red.
                mBinding.tvRouteMaxHeight.isCheckTv(checkExecuteHeight <= it)
            }
            checkRouteModel.batteryRemainingProcessor.subscribe {
                mBinding.tvAvBattery.text = "${it}%"
                // The check is strictly greater than 40, so exactly 40% shows red.
                mBinding.tvAvBattery.isCheckTv(it > 40)
            }
            checkRouteModel.controlModeProcessor.subscribe {
                Log.e("abc", "手柄控制---${it.name}")
                mBinding.tvModeRocker.text = when (it) {
                    ControlMode.UNKNOWN -> getString(R.string.unknown)
                    ControlMode.USA -> getString(dji.v5.ux.R.string.uxsdk_rc_stick_mode_usa)
                    ControlMode.CH -> getString(dji.v5.ux.R.string.uxsdk_rc_stick_mode_ch)
                    ControlMode.JP -> getString(dji.v5.ux.R.string.uxsdk_rc_stick_mode_jp)
                    ControlMode.CUSTOM -> getString(dji.v5.ux.R.string.uxsdk_rc_stick_mode_custom)
                }
                // Any named stick mode passes, and only UNKNOWN fails.
                mBinding.tvModeRocker.isCheckTv(it != ControlMode.UNKNOWN)
            }
            // The action type is shown only when the behaviour is to execute the RC-lost action;
            // any other behaviour reads as unknown.
            mBinding.tvOutControl.text = if (config.exitOnRCLostBehavior == WaylineExitOnRCLostBehavior.EXCUTE_RC_LOST_ACTION) {
                when (config.exitOnRCLostType) {
                    WaylineExitOnRCLostAction.GO_BACK -> getString(R.string.uxsdk_setting_ui_flyc_fs_gohome)
                    WaylineExitOnRCLostAction.HOVER -> getString(R.string.uxsdk_setting_ui_flyc_fs_hover)
                    WaylineExitOnRCLostAction.LANDING -> getString(R.string.uxsdk_setting_ui_flyc_fs_landing)
                    WaylineExitOnRCLostAction.GO_ALTERNATE_POINT -> getString(R.string.uxsdk_setting_ui_flyc_fs_point)
                    else -> getString(R.string.unknown)
                }
            } else getString(R.string.unknown)
            // Passes only for the combination of executing the RC-lost action with GO_BACK; hover,
            // landing or an alternate point show red.
            mBinding.tvOutControl.isCheckTv(config.exitOnRCLostBehavior == WaylineExitOnRCLostBehavior.EXCUTE_RC_LOST_ACTION && config.exitOnRCLostType == WaylineExitOnRCLostAction.GO_BACK)
            checkRouteModel.homeLocationProcessor.subscribe {
                // A home point counts only when both coordinates are non-zero; zero values show as
                // unknown and fail.
                mBinding.tvReturnPoint.text = if (it.latitude != 0.0 && it.longitude != 0.0) getString(R.string.refresh) else getString(R.string.unknown)
                mBinding.tvReturnPoint.isCheckTv(mBinding.tvReturnPoint.text == getString(R.string.refresh))
                // The first waypoint has to lie within 1500 m of the home point
                val distincePrint = (MapCalculationLogLatDistance.getDistanceTwoMi(it.longitude, it.latitude, oneCheckLongitude, oneCheckLatitude)).toInt()
                mBinding.tvDistancePrint.text = "${distincePrint}米"
                mBinding.tvDistancePrint.isCheckTv(distincePrint <= 1500)
            }
            checkRouteModel.remoteControllerFlightModeProcessor.subscribe {
                mBinding.tvFlightMode.text = "${it}档"
                // Only P mode passes.
                mBinding.tvFlightMode.isCheckTv(it == RemoteControllerFlightMode.P)
            }
            checkRouteModel.maxFlightDistanceRangeProcessor.subscribe {
                avLength = it.max
                mBinding.tvRestrictDistance.text = "${it.max}米"
                // The distance limit is shown for information and is always green.
                mBinding.tvRestrictDistance.isCheckTv(true)
            }
            mBinding.tvCompleteAction.text = when (config.finishAction) {
                WaylineFinishedAction.AUTO_LAND -> getString(R.string.uxsdk_setting_ui_flyc_fs_landing)
                WaylineFinishedAction.GOTO_FIRST_WAYPOINT -> getString(R.string.return_route_init_point)
                WaylineFinishedAction.NO_ACTION -> getString(R.string.exit_route_mode)
                WaylineFinishedAction.GO_HOME -> getString(R.string.uxsdk_setting_ui_flyc_fs_gohome)
                else -> getString(R.string.unknown)
            }
            // Only returning home after the route passes; landing, going to the first waypoint or
            // no action show red.
            mBinding.tvCompleteAction.isCheckTv(config.finishAction == WaylineFinishedAction.GO_HOME)
        }
    }


    /**
     * Writing the colour is what records pass or fail for the slider's scan.
     */
    private fun TextView.isCheckTv(checkYes: Boolean) {
        textColor = if (checkYes) getColor(R.color.green) else getColor(R.color.red)
    }

    /**
     * Delegates to the model and does not change the rows or the stored path.
     */
    fun cleanup() {
        checkRouteModel.cleanup()
    }

    /**
     * Only the back image is handled; it hides the panel without running the success callback.
     */
    override fun onClick(view: View?) {
        view?.apply {
            when (id) {
                R.id.img_back -> {
                    this@CheckRouteView.visibility = View.GONE
                }
            }
        }
    }
}
