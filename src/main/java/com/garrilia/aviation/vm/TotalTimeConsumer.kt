/*
 * Stores the Double in mqttVM.mTotaltime as an Int, dropping the fraction: 59.7 becomes 59.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class TotalTimeConsumer(private val mqttVM: MqttVM) : Consumer<Double> {
    override fun accept(it: Double) {
        mqttVM.mTotaltime = it.toInt()
    }
}
