// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.livestream;

public enum LiveStreamType {
    RTMP, UNKNOWN
}
