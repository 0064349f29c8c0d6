// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// A WGS-84 position (the aircraft's coordinates); maps shift it to their own datum when drawing.
package dji.v5.ux.mapkit.core.models;

public class DJILatLng {
    private final double latitude;
    private final double longitude;

    public DJILatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
