/*
 * Counts true events in vm.mFlyRecord, but only while vm.taskId is non-empty and
 * App.platformAppVer is not "1".
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App
import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData15Consumer(val vm: MqttVM) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (App.platformAppVer != "1" && vm.taskId.isNotEmpty()) {
            if (t) {
                // A null count is treated as 1, so the first increment stores 2 rather than 1.
                vm.mFlyRecord.value = (vm.mFlyRecord.value ?: 1) + 1
            }
        }
    }
}
