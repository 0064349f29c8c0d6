/*
 * Pairs a device serial number with its model under the JSON keys sn and device_model.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BindCombo(
    @SerializedName("sn") var sn: String = "",
    @SerializedName("device_model") var model: String = ""
) : BaseHttpBean(), Serializable {
}
