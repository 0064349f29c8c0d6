package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

/**
 * 全局标红请求
 */
data class HkAllRedFlag(
    @SerializedName("plan_id") var planId: String = "",// 航线id
) : BaseHttpBean()
