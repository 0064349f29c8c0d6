/*
 * Integer codes tagging map markers by kind: imported and work points, users, centre lines, air
 * tags, waypoints, and insertion points on routes, polygons and flight belts. The codes 0 to 12
 * are all distinct.
 */
package com.garrilia.aviation.utils.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation after compilation, so only the inlined int values remain.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MapMarkerTypeConstant {
    int MARKER_TYPE_UNKNOW = 0;
    int MARKER_TYPE_KML = 1;               //导入点
    int MARKER_TYPE_WORK = 2;               //作业
    int USER_NORMAL = 3;                    //普通用户
    int USER_LIVE = 4;                      //直播用户
    int MARKER_TYPE_CENTER_POINT = 5;      //中线
    int MARKER_TYPE_AIR_TAG = 6;           //航点
    int MARKER_TYPE_WAYPOINT = 7;          //航线
    int MARKER_TYPE_WAYPOINT_ADD_MIDDLE = 8;          //航线中间加点
    int MARKER_TYPE_POLYGON_ADD = 9;          //多边形加点
    int MARKER_TYPE_POLYGON_ADD_MIDDLE = 10;          //多边形中间加点
    int MARKER_TYPE_FLIGHT_BELT = 11;          //航带
    int MARKER_TYPE_FLIGHT_BELT_ADD = 12;          //航带添加点
}
