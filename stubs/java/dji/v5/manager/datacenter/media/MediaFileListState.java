// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.media;

public enum MediaFileListState {
    IDLE, UPDATING, UP_TO_DATE
}
