/*
 * Gson-mapped summary of one task, its creator and the outcome of its statistics, tied to an
 * uploaded flight record through flightId.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys keep these defaults: empty strings, or zero for createTime and statisticsState.
 */
data class TaskSmartData(
    @SerializedName("taskName")
    var taskName: String = "",

    @SerializedName("createName")
    var createName: String = "",

    @SerializedName("createTime")
    var createTime: Long = 0,

    @SerializedName("imgUrl")
    var imgUrl: String = "",

    // 1:数据统计成功，-1:数据统计失败
    @SerializedName("statisticsState")
    var statisticsState: Int = 0,

    // 飞行记录id,有的话，则这条任务可以进行统计，为上传飞行记录后返回的
    @SerializedName("flightId")
    var flightId: String = "",
) : Serializable
