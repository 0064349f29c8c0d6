/*
 * Route summary from JSON: timing and length values, a flight speed and a list of coordinates.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No defaults, so Kotlin callers must pass every field.
 */
data class RemoteInfo(
    @SerializedName("routeS")
    var mRouterMin:Int,
    @SerializedName("routeTime")
    var mRouterTime:String,
    @SerializedName("routeLength")
    var mRouterLength:Int,
    @SerializedName("autoFlightSpeed")
    var mAutoFlightSpeed:Int,
    @SerializedName("coordinatesList")
    var mCoordinatesList:List<List<Double>>
): Serializable
