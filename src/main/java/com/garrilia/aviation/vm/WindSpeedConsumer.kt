/*
 * Copies each received Int into mqttVM.mWindSpeed with no scaling.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class WindSpeedConsumer(private val mqttVM: MqttVM) : Consumer<Int> {
    override fun accept(it: Int) {
        mqttVM.mWindSpeed = it
    }
}
