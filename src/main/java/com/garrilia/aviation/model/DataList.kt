/*
 * Wraps a PointLine list that Gson reads from the data key, exposed as date.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DataList(
    @SerializedName("data")
    var date: List<PointLine> = emptyList()

) : Serializable {
}
