/*
 * Holds one named map point of a plan, with coordinates kept as strings, as a Serializable record
 * that Gson maps by snake_case keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and absent JSON keys keep
 * these values; event falls back to planAnnotate.
 */
data class HkAllRedFlagR(
        @SerializedName("id")
        var id:Int = 0,
        @SerializedName("index")
        var mIndex:String = "",
        @SerializedName("plan_id")
        var planId:String = "",
        @SerializedName("longitude")
        var longitude:String = "",
        @SerializedName("latitude")
        var latitude:String = "",              //纬度
        @SerializedName("name")
        var pointName: String = "",    //点的名称
        @SerializedName("event")
        var event:String = "planAnnotate"
):Serializable{}
