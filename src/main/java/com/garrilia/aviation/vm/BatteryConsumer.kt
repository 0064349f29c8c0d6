/*
 * Copies each received Int into mqttVM.mBattery, unchanged and unfiltered.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class BatteryConsumer(private val mqttVM: MqttVM) : Consumer<Int> {
    override fun accept(it: Int) {
        mqttVM.mBattery = it
    }
}
