/*
 * Splits a velocity into horizontal and vertical speed for mqttVM; null input is ignored.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.common.Velocity3D

import io.reactivex.rxjava3.functions.Consumer

import kotlin.math.abs
import kotlin.math.sqrt

class VelocityConsumer(private val mqttVM: MqttVM) : Consumer<Velocity3D?> {
    override fun accept(it: Velocity3D?) {
        it?.let {
            // Horizontal speed is the x-y magnitude, e.g. x=3, y=4 gives 5.
            val horizontalSpeed = sqrt((it.x * it.x) + (it.y * it.y))
            mqttVM.mSpeed = horizontalSpeed
            // Stored unsigned, so climbing and descending look alike; a null z gives 0.
            mqttVM.mVerticalSpeed = abs(it.z ?: 0.0)
        }
    }
}
