/*
 * Serializable Gson body carrying a flight id and a uid, both strings that default to empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlightIdBody(
    @SerializedName("flightId")
    var flightId: String = "",
    @SerializedName("uid")
    var uid: String = ""
):Serializable
