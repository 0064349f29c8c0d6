// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public class LocationCoordinate2D {
    private double latitude;
    private double longitude;

    public LocationCoordinate2D(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    @Override
    public String toString() {
        return "{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
