/*
 * Writes each received Double to both mqttVM.mElevation and mqttVM.mHeight, so the two stay equal.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class ElevationConsumer(private val mqttVM: MqttVM) : Consumer<Double> {
    override fun accept(it: Double) {
        mqttVM.mElevation = it
        mqttVM.mHeight = it
    }
}
