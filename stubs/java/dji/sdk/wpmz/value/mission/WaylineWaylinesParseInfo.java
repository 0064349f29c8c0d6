// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

public class WaylineWaylinesParseInfo {
    private final List<Wayline> waylines = new ArrayList<>();
    private WaylineMissionConfig config = new WaylineMissionConfig();

    public List<Wayline> getWaylines() { return waylines; }
    public WaylineMissionConfig getConfig() { return config; }
    public void setConfig(WaylineMissionConfig config) { this.config = config; }
}
