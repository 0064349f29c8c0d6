/*
 * Copies each received satellite count Int into mqttVM.mRtkSatelliteCount unchanged.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class RtkSatelliteCountConsumer(private val mqttVM: MqttVM) : Consumer<Int> {

    override fun accept(it: Int) {
        mqttVM.mRtkSatelliteCount = it
    }
}
