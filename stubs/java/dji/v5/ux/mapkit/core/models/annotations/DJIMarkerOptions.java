// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// The title and info-window flag are kept here; the map stand-in shows no info windows.
package dji.v5.ux.mapkit.core.models.annotations;

import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptor;
import dji.v5.ux.mapkit.core.models.DJILatLng;

public class DJIMarkerOptions {
    private DJILatLng position;
    private DJIBitmapDescriptor icon;
    private String title;
    private boolean infoWindowEnable;
    private boolean draggable;

    public DJIMarkerOptions position(DJILatLng position) {
        this.position = position;
        return this;
    }

    public DJIMarkerOptions icon(DJIBitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public DJIMarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public DJIMarkerOptions setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        return this;
    }

    public DJIMarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public DJILatLng getPosition() {
        return position;
    }

    public DJIBitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
