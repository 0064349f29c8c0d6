// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public enum WaylineActionTriggerType {
    MULTIPLE_TIMING, MULTIPLE_DISTANCE
}
