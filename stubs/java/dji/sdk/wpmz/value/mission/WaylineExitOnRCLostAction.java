// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public enum WaylineExitOnRCLostAction {
    GO_BACK, HOVER, LANDING, GO_ALTERNATE_POINT
}
