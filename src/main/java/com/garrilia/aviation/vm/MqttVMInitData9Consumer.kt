/*
 * Writes each boolean update into the value holder returned by vm.isHomeLocation().
 */
package com.garrilia.aviation.vm

import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData9Consumer(val vm: MqttVM) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        vm.isHomeLocation().value = t
    }
}
