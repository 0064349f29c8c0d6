/*
 * Feeds flight mode changes into mqttVM, creating or updating time records on motor start and auto
 * landing before publishing the mode.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App

import dji.sdk.keyvalue.value.flightcontroller.FlightMode

import io.reactivex.rxjava3.functions.Consumer

class FlyStatusConsumer(private val mqttVM: MqttVM) : Consumer<FlightMode> {

    override fun accept(it: FlightMode) {
        // When App.platformAppVer is "1", the whole body is skipped, so mFlyStatus is not updated
        // either.
        if (App.platformAppVer != "1") {
            // 电机启动时，创建或更新时间记录 1
            if (it === FlightMode.MOTOR_START) {
                mqttVM.createTimeRecord()
            }
            // 自动降落时，创建或更新时间记录 2
            else if (it === FlightMode.AUTO_LANDING) {
                mqttVM.updateTimeRecordReturn()
            }
            // Runs after the record calls have returned, and for every mode.
            mqttVM.mFlyStatus.value = it
        }
    }
}
