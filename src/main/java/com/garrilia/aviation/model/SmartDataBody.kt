/*
 * Gson-mapped request body holding a uid, a begin and end time, and a task name; every field
 * defaults to an empty string.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SmartDataBody(
    @SerializedName("uid")
    var uid: String = "",

    @SerializedName("beginTime")
    var beginTime: String = "",

    @SerializedName("endTime")
    var endTime: String = "",


    @SerializedName("taskName")
    var taskName: String = ""
) : Serializable
