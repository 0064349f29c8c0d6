/*
 * Describes one media file for JSON, each property bound to its same-named key; strings default to
 * empty and type to 1.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Media(
    @SerializedName("file")
    var file: String = "",
    @SerializedName("file_key")
    var file_key: String = "",
    @SerializedName("file_name")
    var file_name: String = "",
    @SerializedName("type")
    var type: Int = 1
): Serializable
