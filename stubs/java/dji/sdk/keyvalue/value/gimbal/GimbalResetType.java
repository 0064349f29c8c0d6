// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalResetType {
    YAW_FAN_RECENTER, PITCH_UP_OR_DOWN_WITH_YAW_CENTER
}
