// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.remotecontroller;

public enum ControlMode {
    USA, CH, JP, CUSTOM, UNKNOWN
}
