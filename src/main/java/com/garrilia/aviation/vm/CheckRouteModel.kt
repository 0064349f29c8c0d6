/*
 * Mirrors six SDK key values (remote controller control mode, height limit, battery percentage,
 * home location, distance limit range and remote controller flight mode) into DataProcessors and
 * exposes each as a Flowable obtained through toFlowableOnUI. Data flows from an SDK key, through
 * the bindDataProcessor call made in inSetup, into the matching processor, and then to any
 * subscriber of the public property. Until a key reports, each subscriber sees the processor's
 * seed value.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.IntValueConfig
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.v5.et.create
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable

class CheckRouteModel(
    djiSdkModel: DJISDKModel, uxKeyManager: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, uxKeyManager) {

    /**
     * Seeded with ControlMode.USA, so subscribers see USA before the remote controller reports its
     * actual mode.
     */
    private val controlModeDataProcessor: DataProcessor<ControlMode> =
        DataProcessor.create(ControlMode.USA)
    /**
     * Starts at 0, so a 0 seen before binding delivers data means no value yet, not a zero-metre
     * limit.
     */
    private val maxFlightHeightRangeDataProcessor: DataProcessor<Int> = DataProcessor.create(0)
    /**
     * Also starts at 0, so readers cannot tell an empty battery from one that has not reported
     * yet.
     */
    private val batteryRemainingDataProcessor: DataProcessor<Int> = DataProcessor.create(0)
    // 181.0 lies outside the valid coordinate range and marks an unknown home location.
    private val homeLocationDataProcessor: DataProcessor<LocationCoordinate2D> = DataProcessor.create(
        LocationCoordinate2D(181.0, 181.0))
    /**
     * Seeded with an IntValueConfig built from its no-argument constructor until the distance
     * limit range arrives.
     */
    private val maxFlightDistanceRangeDataProcessor: DataProcessor<IntValueConfig> =
        DataProcessor.create(IntValueConfig())
    /**
     * UNKNOWN stands until the flight controller reports a mode.
     */
    private val remoteControllerFlightModeDataProcessor: DataProcessor<RemoteControllerFlightMode> =
        DataProcessor.create(RemoteControllerFlightMode.UNKNOWN)

    /**
     * Each read of this property, like the others below, calls toFlowableOnUI again rather than
     * caching one Flowable.
     */
    val controlModeProcessor: Flowable<ControlMode>
        get() = controlModeDataProcessor.toFlowableOnUI()

    val maxFlightHeightRangeProcessor: Flowable<Int>
        get() = maxFlightHeightRangeDataProcessor.toFlowableOnUI()

    val batteryRemainingProcessor: Flowable<Int>
        get() = batteryRemainingDataProcessor.toFlowableOnUI()

    val homeLocationProcessor: Flowable<LocationCoordinate2D>
        get() = homeLocationDataProcessor.toFlowableOnUI()

    val maxFlightDistanceRangeProcessor: Flowable<IntValueConfig>
        get() = maxFlightDistanceRangeDataProcessor.toFlowableOnUI()

    val remoteControllerFlightModeProcessor: Flowable<RemoteControllerFlightMode>
        get() = remoteControllerFlightModeDataProcessor.toFlowableOnUI()

    /**
     * Each call links one SDK key to its processor. Without these calls, the public flows only
     * ever emit their seed values.
     */
    override fun inSetup() {
        // Builds the key with the create() extension, unlike the KeyTools.createKey calls that
        // follow.
        bindDataProcessor(RemoteControllerKey.KeyControlMode.create(), controlModeDataProcessor)
        bindDataProcessor(
            KeyTools.createKey(FlightControllerKey.KeyHeightLimit),
            maxFlightHeightRangeDataProcessor
        )
        bindDataProcessor(
            KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), batteryRemainingDataProcessor
        )
        bindDataProcessor(
            KeyTools.createKey(FlightControllerKey.KeyHomeLocation), homeLocationDataProcessor
        )
        bindDataProcessor(
            KeyTools.createKey(FlightControllerKey.KeyDistanceLimitRange),
            maxFlightDistanceRangeDataProcessor
        )
        bindDataProcessor(
            KeyTools.createKey(FlightControllerKey.KeyRemoteControllerFlightMode),
            remoteControllerFlightModeDataProcessor
        )
    }

    /**
     * Adds no teardown of its own.
     */
    override fun inCleanup() {
    }

}
