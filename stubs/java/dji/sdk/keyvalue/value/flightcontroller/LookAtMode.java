// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.flightcontroller;

public enum LookAtMode {
    LOOK_AT_GIMBAL_FOLLOWING, LOOK_AT_GIMBAL_FREE
}
