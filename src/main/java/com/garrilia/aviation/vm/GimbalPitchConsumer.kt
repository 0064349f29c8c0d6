/*
 * Keeps only the pitch of each received Attitude in mqttVM.mGimbalPitch; roll and yaw are dropped.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.common.Attitude

import io.reactivex.rxjava3.functions.Consumer

class GimbalPitchConsumer(private val mqttVM: MqttVM) : Consumer<Attitude> {
    override fun accept(it: Attitude) {
        mqttVM.mGimbalPitch = it.pitch
    }
}
