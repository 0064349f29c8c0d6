package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 设置相机对焦值
 */
data class CameraFocusValueSet(
    @SerializedName("payload_index")
    var payloadIndex: String = "",
    @SerializedName("camera_type")
    var cameraType: String = "",
    @SerializedName("focus_value")
    var focusValue: Int = 0,
)
