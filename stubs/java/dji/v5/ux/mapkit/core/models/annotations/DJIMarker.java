// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.mapkit.core.models.annotations;

import com.amap.api.maps.model.Marker;
import dji.v5.ux.mapkit.core.maps.DJIMap;
import dji.v5.ux.mapkit.core.models.DJILatLng;

public class DJIMarker {
    private final DJIMap map;
    private final Marker marker;

    public DJIMarker(DJIMap map, Marker marker) {
        this.map = map;
        this.marker = marker;
    }

    public void setPosition(DJILatLng position) {
        marker.setPosition(map.toAmap(position));
    }

    public void remove() {
        marker.remove();
    }
}
