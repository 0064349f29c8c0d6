/*
 * Turns aircraft, battery, gimbal, remote controller and RTK telemetry into streams for UI
 * widgets. Each SDK key is bound in inSetup to a DataProcessor that starts with a seed value, and
 * the getters expose those processors as Flowables. The RTK satellite count instead comes from a
 * listener that is added to the RTK center in inSetup and removed in inCleanup. Two action methods
 * send gimbal reset and look-at commands through djiSdkModel and return Completables. Until a key
 * reports, subscribers see the seed values, such as NaN coordinates, zeros or WINDLESS.
 */
package com.garrilia.aviation.model.flight

import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.common.Velocity3D
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo
import dji.sdk.keyvalue.value.flightcontroller.WindDirection
import dji.sdk.keyvalue.value.gimbal.GimbalResetType
import dji.sdk.keyvalue.value.remotecontroller.RcGPSInfo
import dji.v5.manager.aircraft.rtk.RTKCenter
import dji.v5.manager.aircraft.rtk.RTKSystemState
import dji.v5.manager.aircraft.rtk.RTKSystemStateListener
import dji.v5.manager.interfaces.IRTKCenter
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Both constructor arguments are passed straight to WidgetModel, whose inSetup and inCleanup hooks
 * this class overrides to start and stop the data feeds.
 */
class FlightInfoModel(djiSdkModel: DJISDKModel,
    uxKeyManager: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, uxKeyManager) {

    /**
     * 飞机位置信息
     */
    val aircraftLocationDataProcessor: DataProcessor<LocationCoordinate3D> =
        DataProcessor.create(LocationCoordinate3D(Double.NaN, Double.NaN, Double.NaN))

    /**
     * The NaN pair is the value before KeyHomeLocation reports. NaN never equals itself, so
     * consumers must test for it with isNaN rather than ==.
     */
    private val homeLocationProcessor: DataProcessor<LocationCoordinate2D> =
        DataProcessor.create(LocationCoordinate2D(Double.NaN, Double.NaN))

    /**
     * Holds a default-constructed RcGPSInfo until KeyRcGPSInfo delivers the remote controller's
     * own GPS data.
     */
    private val rcGPSDataProcessor: DataProcessor<RcGPSInfo> = DataProcessor.create(RcGPSInfo())

    /**
     * Fed by KeyTakeoffLocationAltitude and exposed through getAircraftAltitude, so that stream
     * carries the takeoff location altitude. Current altitude goes through altitudeProcessor
     * instead.
     */
    private val takeOffLocationAltitudeProcessor: DataProcessor<Double> = DataProcessor.create(0.0)

    //水平速度
    val velocityProcessor: DataProcessor<Velocity3D> = DataProcessor.create(Velocity3D())

    //电量
    private val batteryRemainingProcessor: DataProcessor<Int> = DataProcessor.create(0)

    /**
     * Filled from BatteryKey.KeyBatteryTemperature and reads 0.0 until the first report arrives.
     */
    private val batteryTemperatureDataProcessor: DataProcessor<Double> = DataProcessor.create(0.0)

    //风速
    private val windSpeedProcessor: DataProcessor<Int> = DataProcessor.create(0)

    /**
     * Reads WINDLESS until KeyWindDirection reports, so a calm reading and a missing one look the
     * same at first.
     */
    private val windDirectionProcessor: DataProcessor<WindDirection> = DataProcessor.create(WindDirection.WINDLESS)

    private val gimbalAttitudeDataProcessor: DataProcessor<Attitude> = DataProcessor.create(Attitude())

    /**
     * Bound to KeyYawRelativeToAircraftHeading, so it is the gimbal yaw relative to the aircraft's
     * heading, not an absolute yaw.
     */
    private val gimbalYawProcessor: DataProcessor<Double> = DataProcessor.create(0.0)

    //飞机航向
    private val aircraftHeadingDataProcessor: DataProcessor<Double> = DataProcessor.create(0.0)

    //当前GPS卫星数量
    private val gpsSatelliteCountProcessor: DataProcessor<Int> = DataProcessor.create(0)

    //当前起飞点和图标的高度
    private val altitudeProcessor: DataProcessor<Double> = DataProcessor.create(0.0)

    //当前RTK卫星数量
    private val rtkSatelliteCountProcessor: DataProcessor<Int> = DataProcessor.create(0)

    private val flightControllerSerialNumberDataProcessor: DataProcessor<String> = DataProcessor.create("")

    /**
     * Duration and distance start as NaN while the flight count starts at 0. Before the keys
     * report, only the first two can be told apart from a real zero.
     */
    private val aircraftTotalFlightDurationProcessor: DataProcessor<Double> = DataProcessor.create(Double.NaN)
    private val aircraftTotalFlightDistanceProcessor: DataProcessor<Double> = DataProcessor.create(Double.NaN)
    private val aircraftTotalFlightTimesProcessor: DataProcessor<Int> = DataProcessor.create(0)
    private val keyIsHomeLocationSetProcessor: DataProcessor<Boolean> = DataProcessor.create(false)
    /**
     * Subscribers see GO_HOME until KeyFlightMode sends the actual mode, so UI logic should not
     * act on that first value alone.
     */
    private val keyFlightModeProcessor: DataProcessor<FlightMode> = DataProcessor.create(FlightMode.GO_HOME)
    private val keyIsFlyProcessor: DataProcessor<Boolean> = DataProcessor.create(false)



    /**
     * The RTK satellite count is read from this instance through rtkSystemStateListener and not
     * through a key binding.
     */
    private val rtkCenter: IRTKCenter = RTKCenter.getInstance()

    /********************getFlowable************************/

    val getAircraftAltitude: Flowable<Double>
        get() = takeOffLocationAltitudeProcessor.toFlowableOnUI()


    val getBatteryRemaining: Flowable<Int>
        get() = batteryRemainingProcessor.toFlowableOnUI()

    val getAircraftSN: Flowable<String>
        get() = flightControllerSerialNumberDataProcessor.toFlowableOnUI()

    /**
     * These two getters use toFlowable rather than toFlowableOnUI, unlike the other getters, so
     * their emissions are not moved to the UI thread here. Subscribers must switch threads before
     * touching views.
     */
    val gpsSatelliteCount: Flowable<Int>
        get() = gpsSatelliteCountProcessor.toFlowable()
    val rtkSatelliteCount: Flowable<Int>
        get() = rtkSatelliteCountProcessor.toFlowable()

    /**
     * Flight history totals use the same seeds as their processors: NaN for duration and distance,
     * and 0 for the count.
     */
    fun getAircraftTotalFlightDurationProcessor(): Flowable<Double> =
        aircraftTotalFlightDurationProcessor.toFlowableOnUI()

    fun getAircraftTotalFlightDistanceProcessor(): Flowable<Double> =
        aircraftTotalFlightDistanceProcessor.toFlowableOnUI()

    fun getAircraftTotalFlightTimesProcessor(): Flowable<Int> =
        aircraftTotalFlightTimesProcessor.toFlowableOnUI()

    val keyIsHomeLocationSetProcessorProcessor: Flowable<Boolean>
        get() = keyIsHomeLocationSetProcessor.toFlowableOnUI()

    fun getKeyFlightModeProcessor(): Flowable<FlightMode> =
        keyFlightModeProcessor.toFlowableOnUI()

    fun getKeyIsFlyProcessor(): Flowable<Boolean> =
        keyIsFlyProcessor.toFlowableOnUI()

    fun getBatteryTemperatureDataProcessor(): Flowable<Double> =
        batteryTemperatureDataProcessor.toFlowableOnUI()

    fun getWindSpeedProcessor(): Flowable<Int> =
        windSpeedProcessor.toFlowableOnUI()


    fun getWindDirectionProcessor(): Flowable<WindDirection> =
        windDirectionProcessor.toFlowableOnUI()

    fun getGimbalAttitudeDataProcessor(): Flowable<Attitude> =
        gimbalAttitudeDataProcessor.toFlowableOnUI()

    fun getGimbalYawProcessor(): Flowable<Double> =
        gimbalYawProcessor.toFlowableOnUI()

    fun getAircraftHeadingDataProcessor(): Flowable<Double> =
        aircraftHeadingDataProcessor.toFlowableOnUI()

    fun getAltitudeProcessor(): Flowable<Double> =
        altitudeProcessor.toFlowableOnUI()
    /********************getFlowable end************************/

    fun getHomeLocationProcessor(): Flowable<LocationCoordinate2D> =
        homeLocationProcessor.toFlowableOnUI()

    fun getRcGPSDataProcessor(): Flowable<RcGPSInfo> =
        rcGPSDataProcessor.toFlowableOnUI()



    /**
     * Turns each RTK system state into one satellite count and pushes it into
     * rtkSatelliteCountProcessor. The value arrives on whatever thread the RTK center calls back
     * on.
     */
    private val rtkSystemStateListener = RTKSystemStateListener { satelliteState ->
        rtkSatelliteCountProcessor.onNext(getRtkSatelliteCount(satelliteState))
    }

    /**
     * Each bindDataProcessor call ties one SDK key to one processor, so every emitted key value
     * becomes the processor's current value. The RTK listener is registered separately at the end.
     */
    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D),
            aircraftLocationDataProcessor)

        // The explicit type argument makes the key's type match the processor's Double type. The
        // same applies to the Int and Double keys further down.
        bindDataProcessor(
            KeyTools.createKey<Double>(FlightControllerKey.KeyTakeoffLocationAltitude),
            takeOffLocationAltitudeProcessor
        )
        bindDataProcessor(
            KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity),
            velocityProcessor)

        bindDataProcessor(KeyTools.createKey<Int>(
            BatteryKey.KeyChargeRemainingInPercent),
            batteryRemainingProcessor)

        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeySerialNumber),
            flightControllerSerialNumberDataProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyAircraftTotalFlightDuration),
            aircraftTotalFlightDurationProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyAircraftTotalFlightDistance),
            aircraftTotalFlightDistanceProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyAircraftTotalFlightTimes),
            aircraftTotalFlightTimesProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyIsHomeLocationSet),
            keyIsHomeLocationSetProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyFlightMode),
            keyFlightModeProcessor)

        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyIsFlying),
            keyIsFlyProcessor)
        bindDataProcessor(KeyTools.createKey(
            BatteryKey.KeyBatteryTemperature),
            batteryTemperatureDataProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyWindSpeed),
            windSpeedProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyWindDirection),
            windDirectionProcessor)
        // The gimbal keys here are created without a component index. resetGimbal and lookAt, by
        // contrast, target the devicePosition passed in.
        bindDataProcessor(KeyTools.createKey(GimbalKey.KeyGimbalAttitude),
            gimbalAttitudeDataProcessor)

        bindDataProcessor(KeyTools.createKey(GimbalKey.KeyYawRelativeToAircraftHeading),
            gimbalYawProcessor)

        bindDataProcessor(KeyTools.createKey(FlightControllerKey.KeyCompassHeading),
            aircraftHeadingDataProcessor)

        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyGPSSatelliteCount),
            gpsSatelliteCountProcessor)
        bindDataProcessor(KeyTools.createKey<Double>(
            FlightControllerKey.KeyAltitude),
            altitudeProcessor)
        bindDataProcessor(KeyTools.createKey(
            FlightControllerKey.KeyHomeLocation),
            homeLocationProcessor)

        bindDataProcessor(KeyTools.createKey(
            RemoteControllerKey.KeyRcGPSInfo),
            rcGPSDataProcessor)

        // This is the only feed not set up through bindDataProcessor, which is why inCleanup must
        // remove it by hand.
        rtkCenter.addRTKSystemStateListener(rtkSystemStateListener)
    }

    /**
     * Removes only the RTK listener, matching the single manual registration in inSetup, so the
     * RTK center stops calling into this model after cleanup.
     */
    override fun inCleanup() {
        rtkCenter.removeRTKSystemStateListener(rtkSystemStateListener)
    }



    //重置云台
    fun resetGimbal(devicePosition: ComponentIndexType, type: GimbalResetType=GimbalResetType.YAW_FAN_RECENTER): Completable {
        // Sends the reset action to the gimbal at devicePosition. The returned Completable only
        // signals success or an error, with no value. If no type is given, YAW_FAN_RECENTER is
        // used.
        return djiSdkModel.performActionWithOutResult(
            KeyTools.createKey(GimbalKey.KeyGimbalReset, devicePosition), type)
    }

    /**
     * 云台朝向一个点
     */
    fun lookAt(devicePosition : ComponentIndexType, lookAtInfo: LookAtInfo):Completable{
        // The action is sent through FlightControllerKey.KeyLookAt, indexed by devicePosition, and
        // carries the target in lookAtInfo. It completes without a result.
        return djiSdkModel.performActionWithOutResult(
            KeyTools.createKey(FlightControllerKey.KeyLookAt, devicePosition), lookAtInfo)
    }



    /**
     * Returns 0 when RTK is disabled or satelliteInfo is null. Otherwise it adds up the count of
     * every entry for mobile station receiver 1. For example, entries with counts 12, 9 and 6 give
     * 27, and an empty list gives 0.
     */
    private fun getRtkSatelliteCount(rtkSystemState: RTKSystemState): Int {
        if (!rtkSystemState.isRTKEnabled) {
            return 0
        }
        val satelliteInfo = rtkSystemState.satelliteInfo
        // Only receiver 1 is summed, so satellites seen by any other receiver in satelliteInfo are
        // not included in the count.
        if (satelliteInfo != null) {
            // 移动站接收机1各系统卫星数之和
            return satelliteInfo.mobileStationReceiver1Info.map { it.count }.sum()
        }
        return 0
    }
}
