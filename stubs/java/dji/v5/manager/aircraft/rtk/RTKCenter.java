// Stand-in for the drone SDK (a device): the members this project calls. The RTK state is the simulated aircraft's
// (RTK.Enabled, RTK.SatelliteCounts); a new listener hears it at once.
package dji.v5.manager.aircraft.rtk;

import dji.v5.manager.SimulatedAircraft;
import dji.v5.manager.interfaces.IRTKCenter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RTKCenter implements IRTKCenter {
    private static final RTKCenter INSTANCE = new RTKCenter();

    private final List<RTKSystemStateListener> listeners = new CopyOnWriteArrayList<>();

    private RTKCenter() {
    }

    public static IRTKCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public void addRTKSystemStateListener(RTKSystemStateListener listener) {
        listeners.add(listener);
        List<RTKReceiverInfo> receiver1 = new ArrayList<>();
        for (String count : SimulatedAircraft.get("RTK.SatelliteCounts", "").split(",")) {
            if (!count.trim().isEmpty()) receiver1.add(new RTKReceiverInfo(Integer.parseInt(count.trim())));
        }
        listener.onUpdate(new RTKSystemState(Boolean.parseBoolean(SimulatedAircraft.get("RTK.Enabled")),
                new RTKSatelliteInfo(receiver1)));
    }

    @Override
    public void removeRTKSystemStateListener(RTKSystemStateListener listener) {
        listeners.remove(listener);
    }
}
