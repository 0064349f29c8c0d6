/*
 * Pairs an event name with a RedLatLng payload under the JSON keys event and data; the event
 * defaults to empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddRedFlag(
    /**
     * 数据
     */
    @SerializedName(value = "data")
    var mData: RedLatLng,

    /**
     * 事件
     */
    @SerializedName(value = "event")
    var mEvent: String = ""
) : Serializable
