/*
 * Stores the Double in mqttVM.mTotalDistance truncated toward zero, e.g. 12.9 becomes 12.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class TotalDistanceConsumer(private val mqttVM: MqttVM) : Consumer<Double> {
    override fun accept(it: Double) {
        mqttVM.mTotalDistance = it.toInt()
    }
}
