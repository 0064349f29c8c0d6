// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public class WaylineWaypointTurnParam {
    private WaylineWaypointTurnMode turnMode;

    public WaylineWaypointTurnMode getTurnMode() { return turnMode; }
    public void setTurnMode(WaylineWaypointTurnMode turnMode) { this.turnMode = turnMode; }
}
