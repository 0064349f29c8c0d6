/*
 * Gson-mapped, Serializable record with target and source platform and IMEI, status, sn, team id,
 * a message and an event.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field here is non-null with a default, and toPlatform and fromPlatform default to 1013 and
 * 1015.
 */
data class DeviceMicRs(
    @SerializedName("to_imei")
    var imei: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("sn")
    var sn: String = "",
    @SerializedName("team_id")
    var teamId: Int = 0,
    @SerializedName("to_platform")
    var toPlatform: String = "1013",//目标平台   1013
    @SerializedName("from_imei")
    var fromImei: String = "",//来源IMEI
    @SerializedName("from_platform")
    var fromPlatform: String = "1015",//来源平台   1015
    @SerializedName("message")
    var message: String = "",
    @SerializedName("event")
    var event: String = ""
) : Serializable
