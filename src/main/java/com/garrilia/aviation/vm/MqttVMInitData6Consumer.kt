/*
 * Stores total time in vm.mTotaltime, converted through Double and truncated to Int.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData6Consumer(val vm: MqttVM) : Consumer<Number> {
    override fun accept(t: Number) {
        vm.mTotaltime = t.toDouble().toInt()
    }
}
