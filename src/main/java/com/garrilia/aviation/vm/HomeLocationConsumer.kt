/*
 * Writes each received Boolean into mqttVM.isHomeLocation.value, with no filtering.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class HomeLocationConsumer(private val mqttVM: MqttVM) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        mqttVM.isHomeLocation.value = it
    }
}
