/*
 * Stores each new non-empty serial string in mqttVM.mAircraftSn, then calls getHkAllRedFlag unless
 * App.platformAppVer is "1"; a repeated value does nothing.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App

import io.reactivex.rxjava3.functions.Consumer

class AircraftSnConsumer(private val mqttVM: MqttVM) : Consumer<String> {
    override fun accept(it: String) {
        if (it.isNotEmpty() && mqttVM.mAircraftSn.value != it) {
            mqttVM.mAircraftSn.value = it
            if (App.platformAppVer != "1") {
                mqttVM.getHkAllRedFlag()
            }
        }
    }
}
