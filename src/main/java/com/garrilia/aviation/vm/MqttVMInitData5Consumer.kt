/*
 * Stores a new, non-empty aircraft serial number in vm.mAircraftSn and then refreshes the Hk red
 * flags, unless App.platformAppVer is "1".
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App
import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData5Consumer(val vm: MqttVM) : Consumer<String> {
    override fun accept(it: String) {
        // Repeated or empty serials cause no update and no request.
        if (it.isNotEmpty() && vm.mAircraftSn.value != it) {
            vm.mAircraftSn.value = it
            if (App.platformAppVer != "1") {
                vm.getHkAllRedFlag()
            }
        }
    }
}
