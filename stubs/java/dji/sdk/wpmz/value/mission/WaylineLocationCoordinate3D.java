// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public class WaylineLocationCoordinate3D {
    private final double latitude;
    private final double longitude;
    private final double altitude;

    public WaylineLocationCoordinate3D(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
}
