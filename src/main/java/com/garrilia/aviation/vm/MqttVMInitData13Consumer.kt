/*
 * Converts each recording-time value to Int, truncating any fraction, and stores it in
 * vm.recordTime as text formatted by CameraUtil using the app's resources.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App
import dji.v5.ux.core.util.CameraUtil
import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData13Consumer(val vm: MqttVM) : Consumer<Number> {
    override fun accept(t: Number) {
        vm.recordTime = CameraUtil.formatVideoTime(
            App.instance.resources, t.toInt()
        )
    }
}
