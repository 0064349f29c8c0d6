/*
 * Holds one optional callback for each MQTT client event, set through the IMqttSubscriber
 * registration methods and kept in public fields that other code can read and invoke. Each field
 * stays null until its method is called, so anything invoking a callback must check for null
 * first.
 */
package com.garrilia.aviation.data.mqtt

class MqttSubscriber: IMqttSubscriber {

    var messageArrived: ((String, String, Int) -> Unit)? = null
    var deliveryComplete: ((String) -> Unit)? = null
    var connectSuccess: (() -> Unit)? = null
    var connectLost: ((Throwable) -> Unit)? = null

    var connectFailed: ((Throwable) -> Unit)? = null

    var subscriberFailed: ((Throwable) -> Unit)? = null

    var subscriberSuccess: (() -> Unit)? = null

    /**
     * Registering again replaces the earlier callback, so only one listener per event is kept,
     * here and in each method below.
     */
    override fun onMessageArrived(messageArrived: (String, String, Int) -> Unit) {
        this.messageArrived = messageArrived
    }

    override fun onDeliveryComplete(deliveryComplete: (String) -> Unit) {
        this.deliveryComplete = deliveryComplete
    }

    override fun onConnectSuccess(connectSuccess: () -> Unit) {
        this.connectSuccess = connectSuccess
    }

    override fun onConnectionLost(connectLost: (Throwable) -> Unit) {
        this.connectLost = connectLost
    }

    override fun onConnectFailed(connectFailed: (Throwable) -> Unit) {
        this.connectFailed = connectFailed
    }

    override fun onSubscriberSuccess(subscriberSuccess: () -> Unit) {
        this.subscriberSuccess = subscriberSuccess
    }

    override fun onSubscriberFailed(subscriberFailed: (Throwable) -> Unit) {
        this.subscriberFailed = subscriberFailed

    }

}
