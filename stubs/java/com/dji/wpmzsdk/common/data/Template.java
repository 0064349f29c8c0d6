// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package com.dji.wpmzsdk.common.data;

import dji.sdk.wpmz.value.mission.CameraLensType;
import dji.sdk.wpmz.value.mission.WaylineActionGroup;
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode;
import dji.sdk.wpmz.value.mission.WaylineTemplate;
import dji.sdk.wpmz.value.mission.WaylineWaypoint;
import dji.sdk.wpmz.value.mission.WaylineWaypointPitchMode;
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnParam;
import dji.sdk.wpmz.value.mission.WaylineWaypointYawParam;

import java.util.ArrayList;
import java.util.List;

/**
 * The route handed to WPMZManager.generateKMZFile: its waypoints (index = list position), the action groups on them,
 * the area it covers (mapping2DInfo, area routes only) and the route-wide values a waypoint's "useGlobal" flags pick.
 */
public class Template extends WaylineTemplate {
    private List<WaylineWaypoint> waypoints = new ArrayList<>();
    private List<WaylineActionGroup> actionGroups = new ArrayList<>();
    private double autoFlightSpeed;
    private double globalFlightHeight;
    private WaylineAltitudeMode altitudeMode;
    private WaylineWaypointPitchMode gimbalPitchMode;
    private WaylineWaypointYawParam globalYawParam;
    private WaylineWaypointTurnParam globalTurnParam;
    private List<CameraLensType> payloadLensIndex = new ArrayList<>();

    public List<WaylineWaypoint> getWaypoints() { return waypoints; }
    public void setWaypoints(List<WaylineWaypoint> waypoints) { this.waypoints = waypoints; }
    public List<WaylineActionGroup> getActionGroups() { return actionGroups; }
    public void setActionGroups(List<WaylineActionGroup> actionGroups) { this.actionGroups = actionGroups; }
    public double getAutoFlightSpeed() { return autoFlightSpeed; }
    public void setAutoFlightSpeed(double autoFlightSpeed) { this.autoFlightSpeed = autoFlightSpeed; }
    public double getGlobalFlightHeight() { return globalFlightHeight; }
    public void setGlobalFlightHeight(double globalFlightHeight) { this.globalFlightHeight = globalFlightHeight; }
    public WaylineAltitudeMode getAltitudeMode() { return altitudeMode; }
    public void setAltitudeMode(WaylineAltitudeMode altitudeMode) { this.altitudeMode = altitudeMode; }
    public WaylineWaypointPitchMode getGimbalPitchMode() { return gimbalPitchMode; }
    public void setGimbalPitchMode(WaylineWaypointPitchMode gimbalPitchMode) { this.gimbalPitchMode = gimbalPitchMode; }
    public WaylineWaypointYawParam getGlobalYawParam() { return globalYawParam; }
    public void setGlobalYawParam(WaylineWaypointYawParam globalYawParam) { this.globalYawParam = globalYawParam; }
    public WaylineWaypointTurnParam getGlobalTurnParam() { return globalTurnParam; }
    public void setGlobalTurnParam(WaylineWaypointTurnParam globalTurnParam) { this.globalTurnParam = globalTurnParam; }
    public List<CameraLensType> getPayloadLensIndex() { return payloadLensIndex; }
    public void setPayloadLensIndex(List<CameraLensType> payloadLensIndex) { this.payloadLensIndex = payloadLensIndex; }
}
