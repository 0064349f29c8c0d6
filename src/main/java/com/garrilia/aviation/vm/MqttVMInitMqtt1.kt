/*
 * Routes incoming MQTT messages by topic substring; the third argument is unused.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.model.AddRedFlag
import com.garrilia.aviation.utils.GsonUtil

//修改了红点后订阅的信息
class MqttVMInitMqtt1(val vm: MqttVM) : (String, String, Int) -> Unit {
    override fun invoke(topic: String, message: String, i: Int) {
        // An add-red-flag topic is parsed from JSON as AddRedFlag, and its mData is posted to
        // vm.mRedFlag.
        if (topic.contains(vm.ADD_AIRCRAFT_REDFLAG)) {
            val it = GsonUtil.fromJson(message, AddRedFlag::class.java)
            vm.mRedFlag.postValue(it!!.mData)
        } else if (topic.contains(vm.CLEAR_AIRCRAFT_REDFLAG)) {
            // A clear topic carries no parsed payload and simply posts 1 to vm.mClearRedFlag.
            vm.mClearRedFlag.postValue(1)
        }
    }
}
