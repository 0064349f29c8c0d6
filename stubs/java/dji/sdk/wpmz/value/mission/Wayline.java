// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

/** One flyable line of a KMZ: its waypoints and the action groups placed on them. */
public class Wayline {
    private final List<WaylineExecuteWaypoint> waypoints = new ArrayList<>();
    private final List<WaylineActionGroup> actionGroups = new ArrayList<>();

    public List<WaylineExecuteWaypoint> getWaypoints() { return waypoints; }
    public List<WaylineActionGroup> getActionGroups() { return actionGroups; }
}
