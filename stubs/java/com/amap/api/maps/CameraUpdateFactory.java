// Stand-in for the Amap map SDK (a renderer): the members this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(old -> new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(old -> new CameraPosition(target, clampZoom(zoom), old.tilt, old.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(old -> new CameraPosition(old.target, clampZoom(old.zoom + 1), old.tilt, old.bearing));
    }

    /** Centres the bounds; the zoom that would fit them depends on the rendered view, which this stand-in has not. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraUpdate(old -> new CameraPosition(centre, old.zoom, old.tilt, old.bearing));
    }
}
