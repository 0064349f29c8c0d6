package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 推流地址相关数据类
 */
data class PushStreamUrlR(
    @SerializedName("push_url")
    var mPushUrl: String = "",
    @SerializedName("airplane_sn")
    var mAirPlaneSn: String = "",
    @SerializedName("mic_push_url")
    var mMicPushUrl: String = "") : Serializable
