/*
 * Pairs an index with a latlng string, mapped by Gson from the JSON keys index and latlng.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZhAllRedFlagR(
    @SerializedName("index") var mIndex: Int = 0,
    @SerializedName("latlng") var mLatlng: String = ""
) : Serializable
