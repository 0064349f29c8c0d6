/*
 * Gson-mapped, Serializable result tying a flight id and a flight record id to an executeTime
 * value.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to an empty string, so keys absent from the JSON leave text rather than
 * null.
 */
data class UpdateCountResult(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("flightId")
    var flightId: String = "",
    @SerializedName("flightRecordId")
    var flightRecordId: String = "",
    @SerializedName("executeTime")
    var executeTime: String = ""
) : Serializable
