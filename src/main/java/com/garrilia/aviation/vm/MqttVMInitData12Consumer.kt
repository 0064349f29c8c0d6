/*
 * Stores the recording flag in vm.recordStatus as 1 for true and 0 for false.
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData12Consumer(val vm: MqttVM) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        vm.recordStatus = if (t) 1 else 0
    }
}
