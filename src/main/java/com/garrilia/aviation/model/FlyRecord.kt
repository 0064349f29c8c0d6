package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 历史飞行记录
 */
data class FlyRecord(@SerializedName("sn") var sn: String = "",
                     @SerializedName("fly_id") var fly_id: String = "",
                     @SerializedName("latitude") var latitude: String = "",
                     @SerializedName("longitude") var longitude: String = "",
                     @SerializedName("plan_id") var planId: String = "",
                     @SerializedName("uid") var uid: Int = 0) : Serializable
