// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.interfaces;

import dji.v5.manager.aircraft.rtk.RTKSystemStateListener;

public interface IRTKCenter {
    void addRTKSystemStateListener(RTKSystemStateListener listener);

    void removeRTKSystemStateListener(RTKSystemStateListener listener);
}
