// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.rtk;

import java.util.List;

public class RTKSatelliteInfo {
    private final List<RTKReceiverInfo> mobileStationReceiver1Info;

    public RTKSatelliteInfo(List<RTKReceiverInfo> mobileStationReceiver1Info) {
        this.mobileStationReceiver1Info = mobileStationReceiver1Info;
    }

    public List<RTKReceiverInfo> getMobileStationReceiver1Info() { return mobileStationReceiver1Info; }
}
