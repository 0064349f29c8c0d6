// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

/** One waypoint of a template. A "useGlobal" flag makes the template's value apply instead of this point's own. */
public class WaylineWaypoint {
    private WaylineLocationCoordinate2D location;
    private double height;
    private double ellipsoidHeight;
    private double speed;
    private double gimbalPitchAngle;
    private boolean useGlobalAutoFlightSpeed;
    private boolean useGlobalFlightHeight;
    private boolean useGlobalYawParam;
    private boolean useGlobalTurnParam;
    private WaylineWaypointYawParam yawParam;
    private WaylineWaypointTurnParam turnParam;

    public WaylineLocationCoordinate2D getLocation() { return location; }
    public void setLocation(WaylineLocationCoordinate2D location) { this.location = location; }
    public double getHeight() { return height; }
    public void setHeight(double height) { this.height = height; }
    public double getEllipsoidHeight() { return ellipsoidHeight; }
    public void setEllipsoidHeight(double ellipsoidHeight) { this.ellipsoidHeight = ellipsoidHeight; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public double getGimbalPitchAngle() { return gimbalPitchAngle; }
    public void setGimbalPitchAngle(double gimbalPitchAngle) { this.gimbalPitchAngle = gimbalPitchAngle; }
    public WaylineWaypointYawParam getYawParam() { return yawParam; }
    public void setYawParam(WaylineWaypointYawParam yawParam) { this.yawParam = yawParam; }
    public WaylineWaypointTurnParam getTurnParam() { return turnParam; }
    public void setTurnParam(WaylineWaypointTurnParam turnParam) { this.turnParam = turnParam; }

    // Callers use both the isX and the plain x property names.
    public boolean isUseGlobalAutoFlightSpeed() { return useGlobalAutoFlightSpeed; }
    public boolean getUseGlobalAutoFlightSpeed() { return useGlobalAutoFlightSpeed; }
    public void setUseGlobalAutoFlightSpeed(boolean value) { useGlobalAutoFlightSpeed = value; }
    public boolean isUseGlobalFlightHeight() { return useGlobalFlightHeight; }
    public boolean getUseGlobalFlightHeight() { return useGlobalFlightHeight; }
    public void setUseGlobalFlightHeight(boolean value) { useGlobalFlightHeight = value; }
    public boolean isUseGlobalYawParam() { return useGlobalYawParam; }
    public boolean getUseGlobalYawParam() { return useGlobalYawParam; }
    public void setUseGlobalYawParam(boolean value) { useGlobalYawParam = value; }
    public boolean isUseGlobalTurnParam() { return useGlobalTurnParam; }
    public boolean getUseGlobalTurnParam() { return useGlobalTurnParam; }
    public void setUseGlobalTurnParam(boolean value) { useGlobalTurnParam = value; }
}
