/*
 * Converts the recording Boolean to 1 or 0 and stores it in mqttVM.recordStatus.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class RecordStatusConsumer(private val mqttVM: MqttVM) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        mqttVM.recordStatus = if (it) 1 else 0
    }
}
