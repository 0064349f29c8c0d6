// Stand-in for the Amap map SDK (a renderer): the members this project calls.
package com.amap.api.maps;

/**
 * Setters here only store values that nothing reads, so no control or gesture changes; Amap
 * applies each setting to the map.
 */
public final class UiSettings {
    private boolean myLocationButton, zoomControls = true, scaleControls;
    private boolean rotateGestures = true, tiltGestures = true, scrollGestures = true;
    private int zoomPosition, logoBottomMargin, logoLeftMargin;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setLogoLeftMargin(int margin) {
        logoLeftMargin = margin;
    }
}
