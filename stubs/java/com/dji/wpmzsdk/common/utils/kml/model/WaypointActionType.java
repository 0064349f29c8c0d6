// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package com.dji.wpmzsdk.common.utils.kml.model;

public enum WaypointActionType {
    START_TAKE_PHOTO, START_RECORD, STOP_RECORD, GIMBAL_PITCH, GIMBAL_YAW, CAMERA_ZOOM, START_TIME_INTERVAL_SHOT,
    START_DISTANCE_INTERVAL_SHOT, STOP_INTERVAL_SHOT, CAMERA_MKDIR, STAY, ROTATE_AIRCRAFT
}
