/*
 * Holds zoom ratios and a lens list string, mapped by Gson to snake_case JSON keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceInfo(
    @SerializedName("zoom_ratios")
    var mZoomRatios: Int = 56,
    @SerializedName("lens_list")
    var lensList: String = ""
) : Serializable
