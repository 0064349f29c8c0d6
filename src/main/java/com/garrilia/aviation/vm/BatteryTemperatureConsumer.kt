/*
 * Copies each received Double into mqttVM.mBatteryTemperature with no check or conversion.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class BatteryTemperatureConsumer(private val mqttVM: MqttVM) : Consumer<Double> {
    override fun accept(it: Double) {
        mqttVM.mBatteryTemperature = it
    }
}
