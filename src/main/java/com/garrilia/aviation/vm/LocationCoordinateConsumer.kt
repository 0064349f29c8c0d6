/*
 * Updates the current aircraft position in mqttVM, latches a start point from the first full fix,
 * and recomputes mDistance between start and current point.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.utils.map.MapCalculationLogLatDistance

import dji.sdk.keyvalue.value.common.LocationCoordinate3D

import io.reactivex.rxjava3.functions.Consumer

class LocationCoordinateConsumer(private val mqttVM: MqttVM) :
    Consumer<LocationCoordinate3D?> {
    override fun accept(locationCoordinate3D: LocationCoordinate3D?) {
        // A null reading is ignored entirely.
        if (locationCoordinate3D != null) {
            // Only non-zero readings overwrite, so a zero reading keeps the previous value.
            if (locationCoordinate3D.longitude != 0.0) {
                mqttVM.mLongitude = locationCoordinate3D.longitude;
            }
            // Each axis is checked alone, so a reading with only latitude zero still updates
            // longitude.
            if (locationCoordinate3D.latitude != 0.0) {
                mqttVM.mLatitude = locationCoordinate3D.latitude;
            }
            // Distance needs all four values non-zero; because the start is latched below, the fix
            // that sets it computes no distance, so mDistance first changes on the next reading.
            if (mqttVM.sLongitude != 0.0 && mqttVM.sLatitude != 0.0
                && mqttVM.mLongitude != 0.0 && mqttVM.mLatitude != 0.0
            ) {
                // Argument order is start longitude, start latitude, then current longitude and
                // latitude.
                mqttVM.mDistance = MapCalculationLogLatDistance.getDistanceTwoMi(
                    mqttVM.sLongitude, mqttVM.sLatitude,
                    mqttVM.mLongitude, mqttVM.mLatitude
                )
            }
            // The start point is latched from the first non-zero fix and is never moved
            // afterwards.
            if (locationCoordinate3D.longitude != 0.0 && mqttVM.sLongitude == 0.0 &&
                locationCoordinate3D.latitude != 0.0 && mqttVM.sLatitude == 0.0
            ) {
                mqttVM.sLongitude = locationCoordinate3D.longitude;
                mqttVM.sLatitude = locationCoordinate3D.latitude;
            }
        }
    }
}
