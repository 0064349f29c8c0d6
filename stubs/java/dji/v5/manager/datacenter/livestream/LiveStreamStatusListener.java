// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.livestream;

import dji.v5.common.error.IDJIError;

public interface LiveStreamStatusListener {
    void onLiveStreamStatusUpdate(LiveStreamStatus status);

    void onError(IDJIError error);
}
