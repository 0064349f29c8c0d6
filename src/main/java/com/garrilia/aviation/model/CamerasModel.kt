/*
 * Camera state that Gson reads from snake_case JSON: mode, lens, recording status and time, and
 * stream sources.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import java.io.Serializable

/**
 * lensList holds DJI SDK CameraVideoStreamSourceType values and defaults to an empty mutable list.
 */
data class CamerasModel(
    @SerializedName("camera_mode") var camera_mode: String = "",
    @SerializedName("lens") var lens: String = "",
    @SerializedName("record_status") var recordStatus: Int = 0, //0 不在录制  1 录制
    @SerializedName("record_time") var recordTime: String = "",
    @SerializedName("lens_list") var lensList:List<CameraVideoStreamSourceType> = mutableListOf(),
) : Serializable {
}
