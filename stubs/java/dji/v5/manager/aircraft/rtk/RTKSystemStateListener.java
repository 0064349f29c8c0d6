// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.rtk;

public interface RTKSystemStateListener {
    void onUpdate(RTKSystemState state);
}
