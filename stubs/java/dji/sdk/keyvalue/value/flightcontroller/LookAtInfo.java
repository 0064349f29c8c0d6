// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.flightcontroller;

import dji.sdk.keyvalue.value.common.LocationCoordinate3D;

public class LookAtInfo {
    private LocationCoordinate3D location;
    private LookAtMode mode = LookAtMode.LOOK_AT_GIMBAL_FREE;

    public LocationCoordinate3D getLocation() { return location; }
    public void setLocation(LocationCoordinate3D location) { this.location = location; }
    public LookAtMode getMode() { return mode; }
    public void setMode(LookAtMode mode) { this.mode = mode; }
}
