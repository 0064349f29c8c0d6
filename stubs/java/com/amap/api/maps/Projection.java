// Stand-in for the Amap map SDK (a renderer): the members this project calls.
// Converts between map positions and points on the map view (see AMap.getProjection).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public abstract class Projection {
    public abstract Point toScreenLocation(LatLng latLng);

    public abstract LatLng fromScreenLocation(Point point);
}
