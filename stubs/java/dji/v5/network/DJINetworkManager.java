// Stand-in for the drone SDK (a device): the members this project calls. Network availability is the simulated
// aircraft's setting (Network.Available); a new listener hears it at once.
package dji.v5.network;

import dji.v5.manager.SimulatedAircraft;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DJINetworkManager {
    private static final DJINetworkManager INSTANCE = new DJINetworkManager();

    private final List<IDJINetworkStatusListener> listeners = new CopyOnWriteArrayList<>();

    private DJINetworkManager() {
    }

    public static DJINetworkManager getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        return Boolean.parseBoolean(SimulatedAircraft.get("Network.Available", "true"));
    }

    public void addNetworkStatusListener(IDJINetworkStatusListener listener) {
        listeners.add(listener);
        listener.isNetworkAvailable(isNetworkAvailable());
    }

    public void removeNetworkStatusListener(IDJINetworkStatusListener listener) {
        listeners.remove(listener);
    }
}
