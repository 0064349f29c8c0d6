/*
 * Pairs a DJI waypoint action type with its wayline action info for Gson; both fields are nullable
 * and default to null.
 */
package com.garrilia.aviation.model

import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType
import com.google.gson.annotations.SerializedName

import dji.sdk.wpmz.value.mission.WaylineActionInfo

import java.io.Serializable

data class AirRouteActionBean(
    @SerializedName("actionType")
    var actionType: WaypointActionType? = null,
    @SerializedName("actionInfo")
    var actionInfo: WaylineActionInfo? = null
) : Serializable
