/*
 * Models a route as received in JSON: name, id, placemark count, string coordinates, Long create
 * and update times, a file reference, duration, address, remote content and waypoints. distance
 * and speed carry no SerializedName, so under Gson's default naming they match keys of the same
 * name.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Coordinates here are strings, unlike Point's Double fields. An absent mPoints stays an empty
 * list and an absent mContent stays null.
 */
data class PointLine constructor(
    /**
     * 线路名称
     */
    @SerializedName("name")
    var name: String = "",
    /**
     * 线路ID
     */
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("placemark_num")
    var markNum: Int = 0,

    @SerializedName("longitude")
    var longitude: String = "",

    @SerializedName("latitude")
    var latitude: String = "",

    @SerializedName("route_create")
    var createTime: Long = 0,

    @SerializedName("route_update")
    var updateTime: Long = 0,
    @SerializedName("file")
    var kmzUrl: String = "",

    @SerializedName("duration")
    var duration: Int = 0,//线路时长

    @SerializedName("address")
    var mAddress: String = "",

    @SerializedName("content")
    var mContent: RemoteInfo? = null,

    var distance: Int = 0,//线路长度
    var speed: Int = 0,

    @SerializedName("mpoints")
    var mPoints: List<Point> = listOf()

) : Serializable
