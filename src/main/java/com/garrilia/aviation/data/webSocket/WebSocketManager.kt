/*
 * Keeps one OkHttp WebSocket connection open, reconnects after failures and passes each incoming
 * text frame to every registered callback on the main dispatcher. Listener events move
 * mConnectStatus between states: a successful open starts a 5-second ping loop, and failures other
 * than a local socket close schedule a delayed reconnect. After disconnectWebSocket, connect
 * requests are ignored until addMessageCallBack registers a new callback; that call also sets the
 * sn used in the legacy URL. The send methods wrap payloads in WebSocketRequest JSON and send only
 * when a socket is held.
 */
package com.garrilia.aviation.data.webSocket

import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.model.DeviceMicRs
import com.garrilia.aviation.model.RDeviceMic
import com.garrilia.aviation.model.TakeRecRs
import com.garrilia.aviation.utils.CoroutineUtil
import com.garrilia.aviation.utils.GsonUtil

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.util.LogUtils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

object WebSocketManager {

    private const val TAG = "--- WebSocket ---"

    /**
     * While true, connectWebSocket returns at once, which also stops the listener's own reconnect
     * attempts.
     */
    private var mIsDisConnect = false

    private val mCoroutineUtil by lazy { CoroutineUtil() }

    private var mWebSocket: WebSocket? = null

    /**
     * Non-null while the ping loop runs; openHeartBeatTest checks it so that only one loop is
     * launched.
     */
    private var mHeartBeatTestJob: Job? = null

    private val mCallBackList : ArrayList<MessageCallBack> by lazy { ArrayList<MessageCallBack>(5) }

    /**
     * connectWebSocket skips its work while this is CONNECTING or CONNECT_SUCCEED, and onOpen
     * ignores a second open once it is CONNECT_SUCCEED.
     */
    private var mConnectStatus = ConnectStatus.NO_CONNECTED

    private var sn = ""


    /**
     * With retryOnConnectionFailure(false), a failed connect surfaces in onFailure, where the
     * listener schedules its own delayed reconnect.
     */
    private val mClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(NETWORK_TIME.toLong(), TimeUnit.SECONDS)
            .readTimeout(NETWORK_TIME.toLong(), TimeUnit.SECONDS)
            .writeTimeout(NETWORK_TIME.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(HttpManager.backendRedirect)
            .build()
    }



    private val mWebSocketListener : WebSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (mConnectStatus != ConnectStatus.CONNECT_SUCCEED) {
                // 101 is the Switching Protocols status of a completed upgrade; any other code
                // marks the attempt failed and retries after WEBSOCKET_RECONNECT_TIME seconds, so
                // a value of 5 gives a 5000 ms delay.
                if (response.code == 101) {
                    mConnectStatus = ConnectStatus.CONNECT_SUCCEED
                    // The socket is stored only here, so the send methods can reach it only after
                    // a successful open.
                    mWebSocket = webSocket
                    printLog("WebSocket 已经连接成功")
                    // Callbacks receive this marker string through the same channel as server
                    // text, so they must tell them apart by content.
                    dispatchMessage("WebSocket.onOpen")
                    openHeartBeatTest()
                    mListener?.invoke()
                } else {
                    printLog("WebSocket 连接失败 重新连接...")
                    closeHeartBeatTest()
                    connectWebSocket(WEBSOCKET_RECONNECT_TIME * 1000L)
                }
            }
        }

        // Binary frames are ignored; only text frames reach the callbacks.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            printLog("WebSocket 接收内容：${text}")
            dispatchMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            printLog("WebSocket 关闭中 原因：${reason}")
            // closeHeartBeatTest also sets CONNECT_FAILED, so a later connectWebSocket is not
            // skipped.
            closeHeartBeatTest()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            printLog("WebSocket 已经关闭 原因：${reason}")
            closeHeartBeatTest()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val reason = t.message
            // The branch is chosen by the exception's message text: "Socket closed" dispatches
            // "WebSocket.Closed" without reconnecting, and every other message reconnects and
            // dispatches "WebSocket.NetError".
            if (reason == "Socket closed") {
                printLog("WebSocket 连接失败 原因: 主动关闭(${t.message})")
                // The job is cancelled directly rather than through closeHeartBeatTest, so
                // mConnectStatus is left unchanged in this branch.
                mHeartBeatTestJob?.cancel()
                mHeartBeatTestJob = null
                dispatchMessage("WebSocket.Closed")
            } else if (reason == "Software caused connection abort") {
                printLog("WebSocket 连接失败 原因: 断网了(${t.message})")
                closeHeartBeatTest()
                connectWebSocket(WEBSOCKET_RECONNECT_TIME * 1000L)
                dispatchMessage("WebSocket.NetError")
            } else {
                printLog("WebSocket 连接失败 原因: 其他(${t.message})")
                closeHeartBeatTest()
                connectWebSocket(WEBSOCKET_RECONNECT_TIME * 1000L)
                dispatchMessage("WebSocket.NetError")
            }
        }

    }

    // Sends a ping and starts the periodic heartbeat job once
    private fun openHeartBeatTest() {
        // A ping is sent on every call, including the calls made from the loop; the result is
        // false when no socket is held or the send is refused.
        if (heartBeatTest()) {
            printLog("WebSocket 心跳检测...")
        }
        if (mHeartBeatTestJob == null) {
            // Each pass calls back into this method, and because the job is already set, the
            // nested call only sends another ping, giving one ping every 5 seconds.
            mHeartBeatTestJob = mCoroutineUtil.launch(Dispatchers.IO) {
                while (true) {
                    delay(5000L)
                    openHeartBeatTest()
                    printLog("WebSocket 心跳检测...open")
                }
            }
            mHeartBeatTestJob!!.start()
        }
    }

    private fun closeHeartBeatTest() {
        // The job is cancelled only when the status was CONNECT_SUCCEED; in every case the status
        // ends as CONNECT_FAILED.
        if (mConnectStatus == ConnectStatus.CONNECT_SUCCEED) {
            printLog("WebSocket 心跳检测已经关闭")
            mHeartBeatTestJob?.cancel()
            mHeartBeatTestJob = null
        }
        mConnectStatus = ConnectStatus.CONNECT_FAILED
    }

    private var mListener:(() -> Unit)? = null

    /**
     * delayTime is in milliseconds; 0 connects without waiting.
     */
    fun connectWebSocket(delayTime:Long = 0L) {
        printLog("WebSocket 请求连接..." + mIsDisConnect)
        if (mIsDisConnect) return
        mCoroutineUtil.launch (Dispatchers.IO) {
            if(delayTime > 0L){
                delay(delayTime)
            }
            if(mConnectStatus == ConnectStatus.CONNECTING || mConnectStatus == ConnectStatus.CONNECT_SUCCEED){

            }else{

                mConnectStatus = ConnectStatus.CONNECTING

                val userInfo=App.localUserInfo
                // A platformAppVer of "1" selects the URL with imei set to the stored sn and
                // platform 1013; any other value selects BASE_URL_NEW with the token and team
                // code.
                val url = if(App.platformAppVer=="1"){"$BASE_URL?imei=${sn}&platform=1013&token=${userInfo.mToken}"}else{BASE_URL_NEW+"??token=${userInfo.mToken}&code=${userInfo.mTeamId}"}
                val request = Request.Builder().url(url).build()
                mClient.newWebSocket(request, mWebSocketListener)
                // Only the part before "token=" is logged, which keeps the token out of the log.
                printLog("WebSocket 请求连接..." + url.substringBefore("token="))
            }
        }
    }

    fun disconnectWebSocket() {
        printLog("WebSocket 主动请求断开连接")
        // The flag is set before the socket is closed so that listener failures caused by the
        // close cannot schedule a reconnect.
        mIsDisConnect = true

        mWebSocket?.run {
            cancel()
            close(1001, "主动关闭WebSocket连接")
        }

        mCoroutineUtil.cancel()
        mHeartBeatTestJob = null
        mCallBackList.clear()
        mConnectStatus = ConnectStatus.NO_CONNECTED
    }

    fun setListener(listener: () -> Unit){
        mListener = listener
    }

    fun addMessageCallBack (callBack: MessageCallBack , sn:String){
        // Only a newly added callback clears mIsDisConnect, while sn is replaced on every call.
        if (!mCallBackList.contains(callBack)) {
            mCallBackList.add(callBack)
            mIsDisConnect = false
        }
        this.sn=sn
    }

    fun removeMessageCallBack (callBack: MessageCallBack){
        mCallBackList.remove(callBack)
    }

    private fun dispatchMessage(message: String){
        // Messages are delivered on the main dispatcher, so callbacks may update UI directly.
        mCoroutineUtil.launch(Dispatchers.Main) {
            mCallBackList.forEach { it.onMessage(message) }
        }
    }

    private fun printLog(log: String) {
        LogUtils.warnInfo(TAG, "${Thread.currentThread().name} - $log")
    }

    interface MessageCallBack {
        fun onMessage (message : String)
    }

    private fun heartBeatTest(): Boolean {
        val request = WebSocketRequest<String>(
            "Server.ping", ""
        )
        // Serializing with the raw WebSocketRequest class produces the "event" and "data" keys
        // taken from its @SerializedName annotations.
        val webSocketString = GsonUtil.toJson(request, WebSocketRequest::class.java)
        return mWebSocket?.send(webSocketString) ?: false
    }

    fun sendWebSocketEvent(toPlatform: String ,status: Int ,imei :String,sn:String){
        val request = WebSocketRequest<DeviceMicRs>("Device.deviceMicRs",
            DeviceMicRs( imei,status,sn,0,toPlatform))
        val webSocketString = GsonUtil.toJson(request, WebSocketRequest::class.java)
        // If no socket is held, nothing is sent and no error is reported.
        mWebSocket?.send(webSocketString)
    }


    fun sendTalkEvent(platform: String="1001",nickname: String): Boolean {
        val request = WebSocketRequest<RDeviceMic>(
            "Device.deviceMic", RDeviceMic(platform,nickname)
        )
        val webSocketString = GsonUtil.toJson(request, WebSocketRequest::class.java)
        // Returns false when no socket is held or the send is refused.
        return mWebSocket?.send(webSocketString) ?: false
    }

    fun sendTakeRecRsToWebSocket( fd: String="",status:Int =0){
        val request = WebSocketRequest<TakeRecRs>(
            "Device.uavTakeRecR", TakeRecRs(fd,sn,status)
        )
        val webSocketString = GsonUtil.toJson(request, WebSocketRequest::class.java)
        mWebSocket?.send(webSocketString)
    }

}
