/*
 * Device record for Gson, holding a serial number, a name and a type.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * deviceId is read and written under the key device_type and defaults to "1013".
 */
data class BindDeviceBean(
    @SerializedName("sn") var sn: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("device_type") var deviceId: String = "1013"
) : BaseHttpBean(), Serializable {
}
