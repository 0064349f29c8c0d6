/*
 * Maps camera mode updates to vm.cameraMode: VIDEO_NORMAL becomes 1, and every other mode becomes
 * 0.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.camera.CameraMode
import io.reactivex.rxjava3.functions.Consumer

class MqttVMInitData10Consumer(val vm: MqttVM) : Consumer<CameraMode> {
    override fun accept(it: CameraMode) {
        vm.cameraMode = when (it) {
            CameraMode.VIDEO_NORMAL -> 1
            else -> 0
        }
    }
}
