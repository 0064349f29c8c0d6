// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.media;

public interface MediaFileListStateListener {
    void onUpdate(MediaFileListState state);
}
