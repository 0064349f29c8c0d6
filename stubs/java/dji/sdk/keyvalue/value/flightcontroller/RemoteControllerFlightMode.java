// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.flightcontroller;

public enum RemoteControllerFlightMode {
    P, S, T, UNKNOWN
}
