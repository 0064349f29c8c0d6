/*
 * Reacts to flight mode changes when App.platformAppVer is not "1", and does nothing otherwise.
 * MOTOR_START opens a time record through vm.createTimeRecord, and AUTO_LANDING updates it through
 * vm.updateTimeRecordReturn.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData14Consumer(val vm: MqttVM) : Consumer<FlightMode> {
    override fun accept(it: FlightMode) {
        if (App.platformAppVer != "1") {
            //电机启动
            if (it == FlightMode.MOTOR_START) {
                vm.createTimeRecord()
                //自动降落
            } else if (it == FlightMode.AUTO_LANDING) {
                vm.updateTimeRecordReturn()
            }
            // The mode is published after the record calls, for every mode and not only the two
            // above.
            vm.mFlyStatus.value = it
        }
    }
}
