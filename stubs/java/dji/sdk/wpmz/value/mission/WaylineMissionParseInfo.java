// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

public class WaylineMissionParseInfo {
    private WaylineMission mission = new WaylineMission();

    public WaylineMission getMission() { return mission; }
    public void setMission(WaylineMission mission) { this.mission = mission; }
}
