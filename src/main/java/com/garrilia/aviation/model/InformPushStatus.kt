/*
 * Holds an integer push status code with its sn and unique strings, mapped by Gson and
 * Serializable.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InformPushStatus(
        @SerializedName("status")
        var status:Int = 0,
        @SerializedName("sn")
        var sn:String = "",
        @SerializedName("unique")
        var unique:String = ""

):Serializable{}
