/*
 * Formats each received recording time Int with CameraUtil.formatVideoTime and the app resources,
 * storing the text in mqttVM.recordTime.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.App

import dji.v5.ux.core.util.CameraUtil

import io.reactivex.rxjava3.functions.Consumer

class RecordTimeConsumer(private val mqttVM: MqttVM) : Consumer<Int> {
    override fun accept(it: Int) {
        mqttVM.recordTime = CameraUtil.formatVideoTime(App.instance.resources, it)
    }
}
