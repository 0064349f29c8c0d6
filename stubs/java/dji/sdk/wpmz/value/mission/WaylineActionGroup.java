// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions run on the waypoints startIndex..endIndex: once on reaching each point when triggerType is null, else
 * repeatedly every triggerParam seconds (MULTIPLE_TIMING) or metres (MULTIPLE_DISTANCE).
 */
public class WaylineActionGroup {
    private int startIndex;
    private int endIndex;
    private WaylineActionTriggerType triggerType;
    private double triggerParam;
    private List<WaylineActionInfo> actions = new ArrayList<>();

    public WaylineActionGroup() {
    }

    public WaylineActionGroup(int startIndex, int endIndex, List<WaylineActionInfo> actions) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.actions = actions;
    }

    public int getStartIndex() { return startIndex; }
    public void setStartIndex(int startIndex) { this.startIndex = startIndex; }
    public int getEndIndex() { return endIndex; }
    public void setEndIndex(int endIndex) { this.endIndex = endIndex; }
    public WaylineActionTriggerType getTriggerType() { return triggerType; }
    public void setTriggerType(WaylineActionTriggerType triggerType) { this.triggerType = triggerType; }
    public double getTriggerParam() { return triggerParam; }
    public void setTriggerParam(double triggerParam) { this.triggerParam = triggerParam; }
    public List<WaylineActionInfo> getActions() { return actions; }
    public void setActions(List<WaylineActionInfo> actions) { this.actions = actions; }
}
