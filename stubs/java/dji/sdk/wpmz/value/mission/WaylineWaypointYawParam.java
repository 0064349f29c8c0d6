// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public class WaylineWaypointYawParam {
    private WaylineWaypointYawMode yawMode;
    private boolean enableYawAngle;
    private double yawAngle;
    private WaylineWaypointYawPathMode yawPathMode;

    public WaylineWaypointYawMode getYawMode() { return yawMode; }
    public void setYawMode(WaylineWaypointYawMode yawMode) { this.yawMode = yawMode; }
    public boolean getEnableYawAngle() { return enableYawAngle; }
    public void setEnableYawAngle(boolean enableYawAngle) { this.enableYawAngle = enableYawAngle; }
    public double getYawAngle() { return yawAngle; }
    public void setYawAngle(double yawAngle) { this.yawAngle = yawAngle; }
    public WaylineWaypointYawPathMode getYawPathMode() { return yawPathMode; }
    public void setYawPathMode(WaylineWaypointYawPathMode yawPathMode) { this.yawPathMode = yawPathMode; }
}
