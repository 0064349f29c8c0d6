// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

/** A waypoint as the aircraft flies it: template and per-point settings already resolved. */
public class WaylineExecuteWaypoint {
    private WaylineLocationCoordinate2D location;
    private int waypointIndex;
    private double executeHeight;
    private double speed;
    private boolean useStraightLine;
    private boolean risky;

    public WaylineLocationCoordinate2D getLocation() { return location; }
    public void setLocation(WaylineLocationCoordinate2D location) { this.location = location; }
    public int getWaypointIndex() { return waypointIndex; }
    public void setWaypointIndex(int waypointIndex) { this.waypointIndex = waypointIndex; }
    public double getExecuteHeight() { return executeHeight; }
    public void setExecuteHeight(double executeHeight) { this.executeHeight = executeHeight; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public boolean getUseStraightLine() { return useStraightLine; }
    public void setUseStraightLine(boolean useStraightLine) { this.useStraightLine = useStraightLine; }
    public boolean isRisky() { return risky; }
    public void setRisky(boolean risky) { this.risky = risky; }
}
