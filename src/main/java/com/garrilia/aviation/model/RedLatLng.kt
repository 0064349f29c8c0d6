/*
 * Pairs an AMap LatLng with an integer number, mapped to the JSON keys latlng and number.
 */
package com.garrilia.aviation.model

import com.amap.api.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedLatLng(
    @SerializedName("latlng")
    var mlatLng: LatLng = LatLng(0.0,0.0),
    @SerializedName("number")
    var mNumber: Int = 0
): Serializable
