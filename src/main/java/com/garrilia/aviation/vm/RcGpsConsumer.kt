/*
 * Stores the remote controller GPS latitude and longitude in mqttVM when the reading is valid.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.remotecontroller.RcGPSInfo

import io.reactivex.rxjava3.functions.Consumer

class RcGpsConsumer(private val mqttVM: MqttVM) : Consumer<RcGPSInfo> {
    override fun accept(data: RcGPSInfo) {
        // Invalid readings are dropped, so the previous coordinates stay.
        if (data!!.isValid) {
            mqttVM.rcOrMobileLatitude = data.location.latitude
            mqttVM.rcOrMobileLongitude = data.location.longitude
        }
    }
}
