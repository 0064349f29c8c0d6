// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightMode {
    MANUAL, ATTI, GPS_NORMAL, MOTOR_START, AUTO_TAKEOFF, AUTO_LANDING, GO_HOME, GPS_WAYPOINT, UNKNOWN
}
