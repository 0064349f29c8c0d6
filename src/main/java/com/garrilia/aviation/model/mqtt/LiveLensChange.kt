package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 直播镜头切换
 */
data class LiveLensChange(
    @SerializedName("video_id")
    var videoId: String = "",
    @SerializedName("video_type")
    var videoType: String = "",
)
