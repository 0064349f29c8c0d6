/*
 * Stores total distance in vm.mTotalDistance, converted through Double and truncated to Int.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData7Consumer(val vm: MqttVM) : Consumer<Number> {
    override fun accept(t: Number) {
        vm.mTotalDistance = t.toDouble().toInt()
    }
}
