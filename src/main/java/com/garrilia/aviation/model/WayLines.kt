/*
 * Wraps one page of route records as Gson reads it from a paged JSON response.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * mLines is nullable, so callers must handle a null list as well as an empty one.
 */
data class WayLines(@SerializedName(value = "data") var mLines: List<WayLine>?,
                    @SerializedName(value = "current_page") var mPage: Int = 1,
                    @SerializedName(value = "total") var mTotal: Int = 0,
                    @SerializedName(value = "per_page") var mPageSize: Int = 10) : Serializable
