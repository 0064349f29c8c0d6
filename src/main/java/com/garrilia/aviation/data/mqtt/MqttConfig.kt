/*
 * Groups MQTT broker URLs, login and client id, each with a default so callers override only the
 * fields they need.
 */
package com.garrilia.aviation.data.mqtt

data class MqttConfig(
    val baseUrl: String = "tcp://mqtt.example:1893",
    val baseUrlNew: String = "tcp://mqtt.example:1893",
    val userName: String = "emqx",
    val passWord: String = "public",
    val clientId: String = ""
)
