package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 云台偏航/俯仰控制
 */
data class CameraScreenDrag(
    @SerializedName("payload_index")
    var payloadIndex: String = "",
    @SerializedName("locked")
    var locked: Boolean = false,
    @SerializedName("pitch_speed")
    var pitchSpeed: Float = 0f,
    @SerializedName("yaw_speed")
    var yawSpeed: Float = 0f,
)
