package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 飞行记录模型
 */
data class FlyRecordR(@SerializedName("number") var mNumber: String = "",
                      @SerializedName("type") var mType: String = "",
                      @SerializedName("event") var mEvent: String = "",
                      @SerializedName("voyage") var mVoyage: String = "",
                      @SerializedName("cost_time") var mCostTime: String = "",
                      @SerializedName("area") var mArea: String = "",
                      @SerializedName("create_time") var mCreateTime: String = "",
                      @SerializedName("sn") var mSn: String = "",
                      @SerializedName("url") var mUrl: String = "") : Serializable
