/*
 * Records, per team and device sn, who pushes from which platform to which platform and IMEI, with
 * RTMP and WHEP stream URLs and a status.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default: an empty string, or 0 for status.
 */
data class RoomMicStatus(
    @SerializedName("team_id")
    var team_id: String = "",
    @SerializedName("sn")
    var sn: String = "",
    @SerializedName("push_uid")
    var push_uid: String = "",
    @SerializedName("push_platform")
    var push_platform: String = "",
    @SerializedName("to_platform")
    var to_platform: String = "",
    @SerializedName("to_imei")
    var to_imei: String = "",
    @SerializedName("rtmp_url")
    var rtmp_url: String = "",
    @SerializedName("whep_url")
    var whep_url: String = "",
    @SerializedName("status")
    var status: Int = 0
): Serializable
