/*
 * Holds the rtk_number and gps_number counts that Gson maps by key, each defaulting to zero.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class PositionState(

    @SerializedName("rtk_number")
    var mRtkNumber: Int = 0,
    @SerializedName("gps_number")
    var mGpsNumber: Int = 0
)
