/*
 * Holds a uid, sn and start and end date as strings, each mapped by Gson to the key in its
 * annotation.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so a no-argument instance is possible.
 */
data class RFlyRecord (
    @SerializedName("start_date")
    var mStartDate : String = "",
    @SerializedName("sn")
    var mSn : String = "",
    @SerializedName("end_date")
    var mEndDate : String = "",
    @SerializedName("uid")
    var mUid : String = ""
) : BaseHttpBean() , Serializable
