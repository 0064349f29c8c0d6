// Stand-in for the drone SDK (a device, not served in a form that runs here): the members this project calls.
package dji.v5.common.error;

public enum ErrorType {
    UNKNOWN,
    CORE,
    COMMON,
    MEGAPHONE
}
