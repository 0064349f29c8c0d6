/*
 * Copies each received Int into mqttVM.mTotalTimes with no conversion.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class TotalTimesConsumer(private val mqttVM: MqttVM) : Consumer<Int> {
    override fun accept(it: Int) {
        mqttVM.mTotalTimes = it
    }
}
