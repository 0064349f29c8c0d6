// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.waypoint3.model;

public class WaylineExecutingInfo {
    private final int waylineID;
    private final int currentWaypointIndex;
    private final String missionFileName;

    public WaylineExecutingInfo(int waylineID, int currentWaypointIndex, String missionFileName) {
        this.waylineID = waylineID;
        this.currentWaypointIndex = currentWaypointIndex;
        this.missionFileName = missionFileName;
    }

    public int getWaylineID() { return waylineID; }
    public int getCurrentWaypointIndex() { return currentWaypointIndex; }
    public String getMissionFileName() { return missionFileName; }
}
