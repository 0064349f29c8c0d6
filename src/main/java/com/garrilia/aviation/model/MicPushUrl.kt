/*
 * Push-URL request fields extending BaseHttpBean; Gson writes snake_case keys, push_type defaults
 * to "rtmp", every other key to empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MicPushUrl(
    @SerializedName("sn")
    var sn: String = "",
    @SerializedName("push_type")
    var push_type: String = "rtmp",
    @SerializedName("to_platform")
    var to_platform: String = "",
    @SerializedName("to_imei")
    var to_imei: String = "",
) : BaseHttpBean(),
    Serializable
