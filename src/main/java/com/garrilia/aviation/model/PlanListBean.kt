/*
 * Holds one plan list entry, read from JSON by Gson under the annotated key names.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so absent keys keep those defaults.
 */
data class PlanListBean constructor(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("updated_at")
    var updated_at: String = "",
):Serializable {
}
