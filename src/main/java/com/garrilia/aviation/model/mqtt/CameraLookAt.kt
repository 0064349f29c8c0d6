package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 云台注视
 */
data class CameraLookAt(
    @SerializedName("payload_index")
    var payloadIndex: String = "",
    @SerializedName("locked")
    var locked: Boolean = false,
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("height")
    var height: Double = 0.0,
)
