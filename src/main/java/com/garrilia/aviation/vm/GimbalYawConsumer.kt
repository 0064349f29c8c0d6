/*
 * Copies each received yaw Double into mqttVM.mGimbalYaw unchanged.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class GimbalYawConsumer(private val mqttVM: MqttVM) : Consumer<Double> {
    override fun accept(it: Double) {
        mqttVM.mGimbalYaw = it
    }
}
