// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.rtk;

public class RTKSystemState {
    private final boolean rtkEnabled;
    private final RTKSatelliteInfo satelliteInfo;

    public RTKSystemState(boolean rtkEnabled, RTKSatelliteInfo satelliteInfo) {
        this.rtkEnabled = rtkEnabled;
        this.satelliteInfo = satelliteInfo;
    }

    public boolean isRTKEnabled() { return rtkEnabled; }
    public RTKSatelliteInfo getSatelliteInfo() { return satelliteInfo; }
}
