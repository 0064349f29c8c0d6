/*
 * Stores the total count in vm.mTotalTimes, truncated to Int.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData8Consumer(val vm: MqttVM) : Consumer<Number> {
    override fun accept(t: Number) {
        vm.mTotalTimes = t.toInt()
    }
}
