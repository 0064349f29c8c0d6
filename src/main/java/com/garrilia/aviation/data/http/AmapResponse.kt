/*
 * A generic envelope that Gson fills from the regeocode, status, info and infocode keys, with T as
 * the payload type.
 */
package com.garrilia.aviation.data.http

import com.google.gson.annotations.SerializedName

data class AmapResponse<T>(
    @SerializedName("regeocode")
    val mData: T,

    @SerializedName("status")
    val mStatus: String,

    @SerializedName("info")
    val mInfo: String?,

    @SerializedName("infocode")
    val mInfoCode: String?) {
    /**
     * Success depends only on infocode being "10000". A null infocode gives false, and status is
     * ignored.
     */
    fun isSuccess(): Boolean {
        return mInfoCode == "10000"
    }
}
