// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public class LocationCoordinate3D {
    private double latitude;
    private double longitude;
    private double altitude;

    public LocationCoordinate3D(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }

    @Override
    public String toString() {
        return "{latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + "}";
    }
}
