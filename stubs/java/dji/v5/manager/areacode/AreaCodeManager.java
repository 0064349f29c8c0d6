// Stand-in for the drone SDK (a device): the members this project calls. The area code is the simulated aircraft's
// (Network.AreaCode); a new listener hears it at once.
package dji.v5.manager.areacode;

import dji.v5.manager.SimulatedAircraft;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AreaCodeManager {
    private static final AreaCodeManager INSTANCE = new AreaCodeManager();

    private final List<AreaCodeChangeListener> listeners = new CopyOnWriteArrayList<>();

    private AreaCodeManager() {
    }

    public static AreaCodeManager getInstance() {
        return INSTANCE;
    }

    public AreaCode getAreaCode() {
        return new AreaCode(SimulatedAircraft.get("Network.AreaCode", "UNKNOWN"));
    }

    public void addAreaCodeChangeListener(AreaCodeChangeListener listener) {
        listeners.add(listener);
        listener.onChange(null, getAreaCode());
    }

    public void removeAreaCodeChangeListener(AreaCodeChangeListener listener) {
        listeners.remove(listener);
    }
}
