/*
 * Stores each elevation update in vm.mElevation as a Double.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData1Consumer(val vm: MqttVM) : Consumer<Number> {
    override fun accept(t: Number) {
        vm.mElevation = t.toDouble()
    }
}
