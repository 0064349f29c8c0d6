package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 设置相机模式
 */
data class CameraModeSwitch(
    @SerializedName("payload_index")
    var payloadIndex: String = "",
    @SerializedName("camera_mode")
    var cameraMode: Int = 0,
)
