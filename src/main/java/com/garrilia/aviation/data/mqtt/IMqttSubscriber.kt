/*
 * Registration points for a session's callbacks: each takes a lambda that MqttManager calls when
 * the matching client event occurs.
 */
package com.garrilia.aviation.data.mqtt

/**
 * The callbacks of one MQTT session, registered in MqttManager.init's block.
 */
interface IMqttSubscriber {
    /**
     * Receives the topic, the decoded text and the message id.
     */
    fun onMessageArrived(messageArrived: (String, String, Int) -> Unit)
    fun onDeliveryComplete(deliveryComplete: (String) -> Unit)
    fun onConnectSuccess(connectSuccess: () -> Unit)
    fun onConnectionLost(connectLost: (Throwable) -> Unit)
    fun onConnectFailed(connectFailed: (Throwable) -> Unit)
    fun onSubscriberSuccess(subscriberSuccess: () -> Unit)
    fun onSubscriberFailed(subscriberFailed: (Throwable) -> Unit)
}
