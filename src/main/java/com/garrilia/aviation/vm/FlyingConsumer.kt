/*
 * Stores the flying flag in mqttVM.mIsFly and, outside version "1", counts flights for a task.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App

import io.reactivex.rxjava3.functions.Consumer

class FlyingConsumer(private val mqttVM: MqttVM) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        if (App.platformAppVer != "1") {
            if (mqttVM.taskId.isNotEmpty() && it) {
                // A null count is treated as 1, so the first counted true gives 2; every true
                // while taskId is non-empty adds one.
                mqttVM.mFlyRecord.value = (mqttVM.mFlyRecord.value ?: 1) + 1
            }
        }
        mqttVM.mIsFly = it
    }
}
