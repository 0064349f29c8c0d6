package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 开麦通知
 */
data class OpenDeviceMic(

    @SerializedName("to_platform")
    var toPlatform: String = "1013",

    @SerializedName("to_imei")
    var toImei: String = "",
) : BaseHttpBean(), Serializable
