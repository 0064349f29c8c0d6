/*
 * Tracks the aircraft position, the straight-line distance from a start point, and the start point
 * itself on MqttVM. Each update first stores the non-zero parts, then recomputes distance, and
 * only then may set the start, so the start fix itself yields no distance.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.utils.map.MapCalculationLogLatDistance
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData2Consumer(val vm: MqttVM) : Consumer<LocationCoordinate3D> {
    override fun accept(d: LocationCoordinate3D?) {
        d?.apply {
            // Zero coordinates and an altitude that is not positive are skipped, so a zero reading
            // keeps the last stored value.
            if (longitude != 0.0) {
                vm.mLongitude = longitude
            }
            if (latitude != 0.0) {
                vm.mLatitude = latitude
            }
            if (altitude > 0) {
                vm.mHeight = altitude
            }
            // Distance is computed only when both the start point and the current point are
            // non-zero.
            if (vm.sLongitude != 0.0 && vm.sLatitude != 0.0 && vm.mLongitude != 0.0 && vm.mLatitude != 0.0) {
                vm.mDistance = MapCalculationLogLatDistance.getDistanceTwoMi(
                    vm.sLongitude, vm.sLatitude, vm.mLongitude, vm.mLatitude
                )
            }
            //首个有效坐标作为起点
            if (longitude != 0.0 && vm.sLongitude == 0.0 && latitude != 0.0 && vm.sLatitude == 0.0) {
                vm.sLongitude = longitude
                vm.sLatitude = latitude
            }
        }
    }
}
