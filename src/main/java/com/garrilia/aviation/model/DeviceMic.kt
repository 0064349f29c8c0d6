/*
 * Gson-mapped, Serializable record pairing source and target platforms and IMEIs with a serial
 * number, status, token and team id.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property imei reads JSON key to_imei, while imeiOld reads plain imei, so renaming either changes
 * which value is bound; only token and both IMEIs may be null.
 */
data class DeviceMic(
    @SerializedName("platform")
    var platform: String = "1013",//平台   1013
    @SerializedName("sn")
    var sn: String = "",//唯一标识
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("team_id")
    var teamId: Int = 0,
    @SerializedName("to_platform")
    var toPlatform: String = "",//目标平台
    @SerializedName("to_imei")
    var imei: String? = null,//目标imei号
    @SerializedName("from_platform")
    var fromPlatform: String = "",//来源平台
    @SerializedName("from_imei")
    var fromImei: String? = null,//来源imei号
    @SerializedName("imei")
    var imeiOld: String = ""//旧包imei号
) : Serializable
