/*
 * Needs a platform value, mapped to to_platform and with no default, while the nickname defaults
 * to empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class RDeviceMic(
    @SerializedName("to_platform")
    var platform: String,
    @SerializedName("nickname")
    var nickName: String = ""
)
