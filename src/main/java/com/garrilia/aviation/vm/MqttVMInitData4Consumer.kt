/*
 * Stores each battery update in vm.mBattery, truncated to Int.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData4Consumer(val vm: MqttVM) : Consumer<Number> {
    override fun accept(t: Number) {
        vm.mBattery = t.toInt()
    }
}
