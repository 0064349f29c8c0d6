package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *作为保存JSON数据的数据类
 */
data class DjDroneAdd(
    @SerializedName("uid")
    var uid: String = "0",
    @SerializedName("type")
    var type: String = "1",
    @SerializedName("sn")
    var sn: String = "0",
    @SerializedName("voyage")
    var voyage:  String = "0",
    @SerializedName("cost_time")
    var cost_time: String = "0",
    @SerializedName("area")
    var area: String = "0",
    @SerializedName("latLng")
    var latlng: String = "0,0"
) : Serializable
