/*
 * Describes one photo or video record, read from JSON by Gson and built on BaseHttpBean.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

/**
 * Property id reads the JSON key record_id, and type is a string code that defaults to "1".
 */
data class PlanMedia(
    @SerializedName("record_id")
    var id: String = "",//记录ID
    @SerializedName("type")
    var type: String = "1",//1 图片 2 视频
    @SerializedName("uid")
    var uid: String = "",//图片uid
    @SerializedName("date")
    var date: String = "",//拍照日期
    @SerializedName("column")
    var column: String = "file_name",//图片或者视频的 服务器地址
) : BaseHttpBean()
