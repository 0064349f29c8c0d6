// Stand-in for the drone SDK (a device, not served in a form that runs here): the members this project calls.
package dji.v5.common.register;

public enum DJISDKInitEvent {
    START_TO_INITIALIZE,
    INITIALIZE_COMPLETE
}
