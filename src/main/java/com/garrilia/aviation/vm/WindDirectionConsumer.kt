/*
 * Stores each received WindDirection value in mqttVM.mWindDirection as-is, without mapping it to a
 * number.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.flightcontroller.WindDirection

import io.reactivex.rxjava3.functions.Consumer

class WindDirectionConsumer(private val mqttVM: MqttVM) : Consumer<WindDirection> {
    override fun accept(it: WindDirection) {
        mqttVM.mWindDirection = it
    }
}
