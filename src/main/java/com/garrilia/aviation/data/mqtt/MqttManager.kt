/*
 * Keeps one Paho async client plus the set of wanted topics, and re-subscribes to them each time a
 * connection completes. init() closes any earlier client, fills in the subscriber's callbacks from
 * the caller's block and builds the new client without connecting, so connect() must follow it.
 * subscribe(), unSubscribe() and publish() reach the broker only while connected. Results come
 * back through the subscriber's callbacks, and each one is skipped when the block left it unset.
 */
package com.garrilia.aviation.data.mqtt

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garrilia.aviation.App
import com.garrilia.aviation.data.Constant
import com.garrilia.aviation.data.http.HttpManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.net.URI

/**
 * One MQTT session on the Eclipse Paho client. The broker is MqttConfig's address for the platform; with the
 * backend setting (HttpManager.backend()) its host is that setting's host, on the same port. Messages reach the
 * subscriber on the main thread, as the callers' LiveData updates need.
 */
class MqttManager private constructor() {

    private var client: MqttAsyncClient? = null
    private var options: MqttConnectOptions? = null
    private val subscriber = MqttSubscriber()
    private val main = Handler(Looper.getMainLooper())
    /** Topics asked for; Paho refuses a subscribe before the connection is up, so they are (re)made on connect. */
    private val topics = java.util.concurrent.CopyOnWriteArraySet<String>()

    val isConnected: Boolean get() = client?.isConnected == true

    fun init(context: Context, config: MqttConfig, block: IMqttSubscriber.() -> Unit) {
        close()
        topics.clear()
        subscriber.block()
        options = MqttConnectOptions().apply {
            userName = config.userName
            password = config.passWord.toCharArray()
            // With a clean session the broker keeps no subscriptions between connections. That is
            // why connectComplete() subscribes to every recorded topic again, after automatic
            // reconnects too.
            isCleanSession = true
            isAutomaticReconnect = true
        }
        client = MqttAsyncClient(brokerUrl(config), config.clientId, MemoryPersistence()).apply {
            setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    topics.forEach { subscribe(it) }
                    subscriber.connectSuccess?.invoke()
                }

                override fun connectionLost(cause: Throwable?) {
                    subscriber.connectLost?.invoke(cause ?: IllegalStateException("connection lost"))
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    // Decoded as UTF-8 on Paho's thread, so only the text and id cross to the main
                    // thread; the other callbacks here run on Paho's threads.
                    val text = String(message.payload)
                    main.post { subscriber.messageArrived?.invoke(topic, text, message.id) }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    // Only the token's first topic is reported, or an empty string if it has none.
                    subscriber.deliveryComplete?.invoke(token?.topics?.firstOrNull() ?: "")
                }
            })
        }
    }

    private fun brokerUrl(config: MqttConfig): String {
        val url = if (App.platformAppVer == Constant.oldVer) config.baseUrl else config.baseUrlNew
        val host = HttpManager.backend()?.toHttpUrlOrNull()?.host ?: return url
        val uri = URI(url)
        return "${uri.scheme}://$host:${uri.port}"
    }

    fun connect() {
        val c = client ?: return
        try {
            c.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {}

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    subscriber.connectFailed?.invoke(exception ?: IllegalStateException("connect failed"))
                }
            })
        } catch (e: Exception) {
            subscriber.connectFailed?.invoke(e)
        }
    }

    fun subscribe(topic: String) {
        // Recorded first, so a topic asked for while disconnected is subscribed later by
        // connectComplete().
        topics += topic
        val c = client?.takeIf { it.isConnected } ?: return
        try {
            c.subscribe(topic, 1, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscriber.subscriberSuccess?.invoke()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    subscriber.subscriberFailed?.invoke(exception ?: IllegalStateException("subscribe failed"))
                }
            })
        } catch (e: Exception) {
            subscriber.subscriberFailed?.invoke(e)
        }
    }

    fun unSubscribe(topic: String) {
        // Forgotten even while disconnected, so the next connect does not subscribe to it again.
        topics -= topic
        try {
            if (isConnected) client?.unsubscribe(topic)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun publish(topic: String, data: String) {
        try {
            // While disconnected, nothing is sent and nothing is reported. Sent messages use QoS
            // 1, like subscriptions, and are not retained.
            if (isConnected) client?.publish(topic, data.toByteArray(), 1, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun close() {
        val c = client ?: return
        // Cleared before disconnecting, so isConnected, connect() and subscribe() already see no
        // client during the waits below.
        client = null
        try {
            if (c.isConnected) c.disconnect().waitForCompletion(1000)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // Runs after a failed orderly disconnect, with no quiesce time and up to a second
                // for the forced disconnect.
                c.disconnectForcibly(0, 1000)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        try {
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Naming the getter instance() keeps it from clashing on the JVM with getInstance() below;
         * Java can call either.
         */
        @get:JvmName("instance")
        val instance: MqttManager by lazy { MqttManager() }

        fun getInstance(): MqttManager = instance
    }
}
