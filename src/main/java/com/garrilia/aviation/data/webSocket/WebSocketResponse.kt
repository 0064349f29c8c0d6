/*
 * Holds a websocket message read from JSON: error code, event name, a payload whose type T the
 * caller picks, and error message.
 */
package com.garrilia.aviation.data.webSocket

import com.google.gson.annotations.SerializedName

class WebSocketResponse<T>(
    /**
     * 状态码
     */
    @SerializedName("errcode")
    val mErrCode: Int,

    /**
     * 事件
     */
    @SerializedName("event")
    val mEvent: String = "",

    /**
     * 数据
     */
    @SerializedName("data")
    val mData: T,

    /**
     * 返回的信息
     */
    @SerializedName("errmsg")
    val mErrMsg: String
) {
}
