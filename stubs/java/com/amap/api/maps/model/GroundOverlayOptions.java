// Stand-in for the Amap map SDK (a renderer): the members this project calls.
package com.amap.api.maps.model;

/**
 * Values are only stored, with no getters; Amap's options also return them, as getAnchorU and
 * getImage do.
 */
public final class GroundOverlayOptions {
    BitmapDescriptor image;
    LatLng position;
    float width, height, anchorU = 0.5f, anchorV = 0.5f, transparency, zIndex;
    LatLngBounds bounds;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions position(LatLng position, float width, float height) {
        this.position = position;
        this.width = width;
        this.height = height;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }
}
