// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// Where the map camera looks; a null target keeps the present one.
package dji.v5.ux.mapkit.core.models;

public class DJICameraPosition {
    public final DJILatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public DJICameraPosition(DJILatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
