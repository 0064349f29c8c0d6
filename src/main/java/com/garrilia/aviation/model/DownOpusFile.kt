/*
 * Gson-mapped, Serializable record of a file URL, a file string and an integer uid that defaults
 * to zero.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DownOpusFile(
    @SerializedName("file_url")
    var fileUrl: String = "",
    @SerializedName("file")
    var file: String = "",
    @SerializedName("uid")
    var uid: Int = 0
):Serializable
