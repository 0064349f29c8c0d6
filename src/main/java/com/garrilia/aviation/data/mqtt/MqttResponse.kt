/*
 * Generic envelope that Gson fills from MQTT JSON, mapping the JSON keys to m-prefixed fields; T
 * sets the payload type, and every field except the payload has a default.
 */
package com.garrilia.aviation.data.mqtt

import com.google.gson.annotations.SerializedName

class MqttResponse<T>(
    @SerializedName("bid")
    val mBid: String = "",

    @SerializedName("tid")
    val mTid: String = "",

    @SerializedName("data")
    val mData: T,

    @SerializedName("timestamp")
    val mTimestamp: Long = 0,

    @SerializedName("gateway")
    val mGateway: String = ""
)
