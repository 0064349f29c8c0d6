/*
 * Describes one calendar day cell, with Gson mapping its fields to their own JSON keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Despite its name, mIsSelected encodes which month the day falls in: 1 current, 2 next, 3
 * previous.
 */
data class CustomDayData(
    @SerializedName("ismonth")
    var mIsMonth: String = "",
    @SerializedName("day_number")
    var mDayNumber: String = "",
    @SerializedName("isSelcted")
    var mIsSelected: Int = 1,//1 当前月 2 下个 3 上一个
    @SerializedName("isMessage")
    var mIsMessage: Int = 1,
) : Serializable {

}
