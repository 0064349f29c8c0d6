// Stand-in for the drone SDK (a device): the members this project calls.
// The project reads the position both as location and as latitude/longitude.
package dji.sdk.keyvalue.value.remotecontroller;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;

public class RcGPSInfo {
    private LocationCoordinate2D location = new LocationCoordinate2D(0, 0);
    private boolean valid;

    public RcGPSInfo() {
    }

    public RcGPSInfo(LocationCoordinate2D location) {
        this.location = location;
        this.valid = true;
    }

    public LocationCoordinate2D getLocation() { return location; }
    public boolean isValid() { return valid; }
    public double getLatitude() { return location.getLatitude(); }
    public double getLongitude() { return location.getLongitude(); }
}
