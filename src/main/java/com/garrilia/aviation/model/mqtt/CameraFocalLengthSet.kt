package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 设置相机焦距
 */
data class CameraFocalLengthSet(
    @SerializedName("payload_index")
    var payloadIndex: String = "",
    @SerializedName("camera_type")
    var cameraType: String = "",
    @SerializedName("zoom_factor")
    var zoomFactor: Float = 0f,

)
