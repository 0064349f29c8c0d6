// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.waypoint3.model;

public enum WaypointMissionExecuteState {
    READY, EXECUTING, INTERRUPTED, FINISHED, UNKNOWN
}
