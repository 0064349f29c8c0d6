/*
 * Copies each received Int into mqttVM.mGpsNumber without checks.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class GpsNumberConsumer(private val mqttVM: MqttVM) : Consumer<Int> {
    override fun accept(it: Int) {
        mqttVM.mGpsNumber = it
    }
}
