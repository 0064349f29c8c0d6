/*
 * Gson-mapped record pairing a sender imei and platform with a target uid, imei, platform and an
 * integer status.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

/**
 * Of all the properties, only toPlatform defaults to a non-empty value.
 */
data class DeviceMicRsCall(
    @SerializedName("to_platform")
    var toPlatform: String = "1013",
    @SerializedName("to_imei")
    var toImei: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("to_uid")
    var toUid: String = "",
    @SerializedName("imei")
    var imei: String = "",
    @SerializedName("platform")
    var platform: String = ""
)
