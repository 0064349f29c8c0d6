/*
 * Gson-read stream status; a missing app, room_id or rtmp_url stays empty and a missing status
 * stays 0.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MicStreamStatus(
    @SerializedName("app")
    var app: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("room_id")
    var roomId: String = "",
    @SerializedName("rtmp_url")
    var rtmpUrl: String = "",
) : Serializable
