// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package com.dji.wpmzsdk.common.data;

import dji.sdk.wpmz.value.mission.WaylineMissionParseInfo;
import dji.sdk.wpmz.value.mission.WaylineWaylinesParseInfo;

/** What WPMZManager.getKMZInfo reads from a KMZ: the mission (template.kml) and the waylines (waylines.wpml). */
public class KMZInfo {
    private final WaylineMissionParseInfo waylineMissionParseInfo;
    private final WaylineWaylinesParseInfo waylineWaylinesParseInfo;

    public KMZInfo(WaylineMissionParseInfo missionParseInfo, WaylineWaylinesParseInfo waylinesParseInfo) {
        waylineMissionParseInfo = missionParseInfo;
        waylineWaylinesParseInfo = waylinesParseInfo;
    }

    public WaylineMissionParseInfo getWaylineMissionParseInfo() { return waylineMissionParseInfo; }
    public WaylineWaylinesParseInfo getWaylineWaylinesParseInfo() { return waylineWaylinesParseInfo; }
}
