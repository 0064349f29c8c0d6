/*
 * Holds a date and an sn, mapped by Gson to the date and sn keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It is the only class shown here that does not extend BaseHttpBean.
 */
data class RStaticMap (
    @SerializedName("date")var mDate : String = "",
    @SerializedName("sn")var mSn : String = ""
) : Serializable
