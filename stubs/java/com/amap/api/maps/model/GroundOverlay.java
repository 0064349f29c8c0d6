// Stand-in for the Amap map SDK (a renderer): the members this project calls.
package com.amap.api.maps.model;

public final class GroundOverlay {
    private final GroundOverlayOptions options;
    private float bearing;

    public GroundOverlay(GroundOverlayOptions options) {
        this.options = options;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
}
