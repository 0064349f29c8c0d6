package com.garrilia.aviation.model.wpml

import dji.sdk.wpmz.value.mission.WaylineActionInfo
import dji.sdk.wpmz.value.mission.WaylineWaypoint

/**
 * One waypoint of a route being edited and the actions run on reaching it.
 */
class WaypointInfoModel {
    var waylineWaypoint: WaylineWaypoint? = null
    var actionInfos: List<WaylineActionInfo> = ArrayList()
}
