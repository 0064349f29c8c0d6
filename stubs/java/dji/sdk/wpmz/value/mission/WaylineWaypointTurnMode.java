// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public enum WaylineWaypointTurnMode {
    COORDINATE_TURN, TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE, TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE, TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE, UNKNOWN
}
