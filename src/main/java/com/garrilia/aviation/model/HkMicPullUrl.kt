/*
 * Pairs a stream pull URL with a platform code and imei; platform is 1013 unless set.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HkMicPullUrl(
        @SerializedName("pull_url")
        var pullUrl:String = "",
        @SerializedName("platform")
        var platform:String = "1013",
        @SerializedName("imei")
        var imei:String = ""
):Serializable{}
