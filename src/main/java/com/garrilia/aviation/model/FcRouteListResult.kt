package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  航线列表
 */
data class FcRouteListResult(
    @SerializedName("data_list")
    var dateList: DataList = DataList()
): Serializable
