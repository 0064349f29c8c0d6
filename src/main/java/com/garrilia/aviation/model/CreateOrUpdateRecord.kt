/*
 * Carries a record's plan, time, distance, sn and id fields as a BaseHttpBean subclass, with Gson
 * mapping them to snake_case keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

/**
 * String fields default to empty and the two distance counts default to null, so an instance can
 * be built from only the named arguments a caller has.
 */
data class CreateOrUpdateRecord(
    @SerializedName("plan_id")
    var planId: String = "",
    @SerializedName("take_off_time")
    var takeOffTime: String = "",
    @SerializedName("return_time")
    var returnTime: String = "",
    @SerializedName("distance")
    var distance: String = "",
    @SerializedName("sn")
    var sn: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("take_off_distance")
    var takeOffDistance: Int? = null,
    @SerializedName("return_time_distance")
    var returnTimeDistance: Int? = null,
    ): BaseHttpBean(){
}
