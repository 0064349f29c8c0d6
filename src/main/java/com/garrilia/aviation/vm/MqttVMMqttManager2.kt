/*
 * Supplier that returns the shared MqttManager.instance.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttManager

object MqttVMMqttManager2 : () -> MqttManager {
    override fun invoke(): MqttManager {
        return MqttManager.instance
    }
}
