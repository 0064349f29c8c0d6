package com.garrilia.aviation.utils

import android.content.Context
import com.amap.api.maps.model.LatLng
import com.garrilia.aviation.App
import com.garrilia.aviation.utils.map.MapCreateManager

/**
 * The map shows GCJ-02 coordinates, the aircraft and route files use WGS-84.
 */
object MapConvertUtils {

    /**
     * GCJ-02 (map) to WGS-84 (aircraft): the WGS-84 point whose map position is the given one. The shift changes
     * slowly over the ground, so moving back by the shift found at the current guess closes in on it; three rounds
     * leave well under a centimetre.
     */
    fun getDJILatLng(latitude: Double, longitude: Double): LatLng {
        var wgs = LatLng(latitude, longitude)
        repeat(3) {
            val gcj = convertLocation(App.getInstance(), wgs)
            wgs = LatLng(wgs.latitude + latitude - gcj.latitude, wgs.longitude + longitude - gcj.longitude)
        }
        return wgs
    }

    /**
     * WGS-84 (aircraft) to GCJ-02 (map).
     */
    fun convertLocation(context: Context, latLng: LatLng): LatLng {
        return MapCreateManager.getMapManager().latLngGpsToGDLatLng(latLng, context)
    }
}
