package com.garrilia.aviation.model.mqtt

import com.google.gson.annotations.SerializedName

/**
 * 直播清晰度设置
 */
data class LiveSetQuality(
    @SerializedName("video_quality")
    var videoQuality: Int? = null,
)
