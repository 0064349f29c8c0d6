/*
 * Reduces the camera mode to an Int flag stored in mqttVM.cameraMode.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.camera.CameraMode

import io.reactivex.rxjava3.functions.Consumer

class CameraModeConsumer(private val mqttVM: MqttVM) : Consumer<CameraMode> {
    override fun accept(it: CameraMode) {
        mqttVM.cameraMode = when (it) {
            // Only VIDEO_NORMAL maps to 1; any other mode maps to 0.
            CameraMode.VIDEO_NORMAL -> 1
            else -> 0
        }
    }
}
