// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.rtk;

public class RTKReceiverInfo {
    private final int count;

    public RTKReceiverInfo(int count) {
        this.count = count;
    }

    /** Satellites of one system seen by the receiver. */
    public int getCount() { return count; }
}
