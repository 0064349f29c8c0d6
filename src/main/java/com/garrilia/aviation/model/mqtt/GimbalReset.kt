package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 云台归位
 */
data class GimbalReset(
    @SerializedName("payload_index")
    var payloadIndex: String = "",
    @SerializedName("reset_mode")
    var resetMode: Int = 0,
)
