// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// The map a MapWidget shows, over the Amap map: positions come in WGS-84 and are shifted to the map's GCJ-02.
package dji.v5.ux.mapkit.core.maps;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import dji.v5.ux.mapkit.core.camera.DJICameraUpdate;
import dji.v5.ux.mapkit.core.models.DJICameraPosition;
import dji.v5.ux.mapkit.core.models.DJILatLng;
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker;
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions;
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class DJIMap {
    private final AMap map;
    private final Context context;
    private final DJIUiSettings uiSettings;

    public DJIMap(AMap map, Context context) {
        this.map = map;
        this.context = context;
        uiSettings = new DJIUiSettings(map.getUiSettings());
    }

    public DJIUiSettings getUiSettings() {
        return uiSettings;
    }

    public DJIMarker addMarker(DJIMarkerOptions options) {
        MarkerOptions amap = new MarkerOptions().draggable(options.isDraggable());
        if (options.getPosition() != null) amap.position(toAmap(options.getPosition()));
        if (options.getIcon() != null) amap.icon(options.getIcon().toAmap(context));
        return new DJIMarker(this, map.addMarker(amap));
    }

    public void addPolyline(DJIPolylineOptions options) {
        List<LatLng> points = new ArrayList<>();
        for (DJILatLng point : options.getPoints()) points.add(toAmap(point));
        map.addPolyline(new PolylineOptions().width(options.getWidth()).color(options.getColor()).addAll(points));
    }

    public void moveCamera(DJICameraUpdate update) {
        DJICameraPosition p = update.getPosition();
        LatLng target = p.target == null ? map.getCameraPosition().target : toAmap(p.target);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, p.zoom, p.tilt, p.bearing)));
    }

    /** The map's (GCJ-02) position of a WGS-84 one. */
    public LatLng toAmap(DJILatLng position) {
        return new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(position.getLatitude(), position.getLongitude())).convert();
    }
}
