package com.garrilia.aviation.data.webSocket

import com.google.gson.annotations.SerializedName

/**
 *
 * 发送给WebSocket
 *
 */
open class WebSocketRequest<T>(
    @SerializedName("event")
    val mEvent : String = "",
    @SerializedName("data")
    val mData : T
){}
