/*
 * Paged query for a workspace and drone model, serialized by Gson.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults request page 1 of 10 entries, the page size being sent as limits.
 */
data class RWayLine(
    @SerializedName("workspace_id")
    var mWorkspaceId:String = "",
    @SerializedName("page")
    var mPage:Int = 1,
    @SerializedName("drone_model_key")
    var mDroneModelKey:String = "",
    @SerializedName("limits")
    var mPageSize:Int = 10
):Serializable
