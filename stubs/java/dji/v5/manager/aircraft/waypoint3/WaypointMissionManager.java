// Stand-in for the drone SDK (a device): the members this project calls. A pushed KMZ is kept by its name (without
// .kmz); a started mission flies its waypoints (the <Placemark>s of the KMZ's waylines.wpml), one each
// Mission.SecondsPerWaypoint seconds, then finishes and the aircraft is ready again.
package dji.v5.manager.aircraft.waypoint3;

import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import dji.v5.manager.KeyManager;
import dji.v5.manager.SimulatedAircraft;
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo;
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class WaypointMissionManager {
    private static final WaypointMissionManager INSTANCE = new WaypointMissionManager();

    private final List<WaypointMissionExecuteStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<WaylineExecutingInfoListener> infoListeners = new CopyOnWriteArrayList<>();
    /** Mission name -> its number of waypoints. */
    private final Map<String, Integer> missions = new HashMap<>();
    private WaypointMissionExecuteState state = WaypointMissionExecuteState.READY;
    private String mission;
    private int waypoint;
    private final Runnable fly = this::nextWaypoint;

    private WaypointMissionManager() {
    }

    public static WaypointMissionManager getInstance() {
        return INSTANCE;
    }

    public void pushKMZFileToAircraft(String path, CommonCallbacks.CompletionCallbackWithProgress<Double> callback) {
        File file = new File(path);
        int waypoints;
        try (ZipFile zip = new ZipFile(file)) {
            waypoints = 0;
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (!e.getName().endsWith("waylines.wpml")) continue;
                try (InputStream in = zip.getInputStream(e)) {
                    waypoints += new String(in.readAllBytes(), StandardCharsets.UTF_8).split("<Placemark>", -1).length - 1;
                }
            }
        } catch (IOException e) {
            callback.onFailure(new DJIError(ErrorType.COMMON, "FILE_NOT_FOUND", "Cannot read the KMZ " + path + ": " + e));
            return;
        }
        // Progress is always the fixed steps 0, 25, 50, 75 and 100 percent, given at once after
        // the KMZ is read, whereas the SDK reports the actual transfer of the file to the
        // aircraft.
        for (int step = 0; step <= 4; step++) callback.onProgressUpdate(step * 25.0);
        missions.put(file.getName().replaceAll("(?i)\\.kmz$", ""), waypoints);
        callback.onSuccess();
    }

    /**
     * The waylineIDs argument is ignored in this stub: the Placemarks of every waylines.wpml in
     * the KMZ are flown, whereas the SDK runs only the waylines listed.
     */
    public void startMission(String missionId, List<Integer> waylineIDs, CommonCallbacks.CompletionCallback callback) {
        if (!missions.containsKey(missionId)) {
            callback.onFailure(new DJIError(ErrorType.COMMON, "INVALID_PARAM", "No mission " + missionId + " on the aircraft"));
        } else if (failIfNot(WaypointMissionExecuteState.READY, callback)) {
            mission = missionId;
            waypoint = 0;
            KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyIsFlying), true, null);
            KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyFlightMode), FlightMode.GPS_WAYPOINT, null);
            execute(WaypointMissionExecuteState.EXECUTING, callback);
        }
    }

    public void pauseMission(CommonCallbacks.CompletionCallback callback) {
        if (failIfNot(WaypointMissionExecuteState.EXECUTING, callback)) execute(WaypointMissionExecuteState.INTERRUPTED, callback);
    }

    public void resumeMission(CommonCallbacks.CompletionCallback callback) {
        if (failIfNot(WaypointMissionExecuteState.INTERRUPTED, callback)) execute(WaypointMissionExecuteState.EXECUTING, callback);
    }

    public void stopMission(String missionId, CommonCallbacks.CompletionCallback callback) {
        if (mission == null || !mission.equals(missionId)) {
            callback.onFailure(new DJIError(ErrorType.COMMON, "WRONG_STATE", "Mission " + missionId + " is not flying"));
            return;
        }
        mission = null;
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyFlightMode), FlightMode.GPS_NORMAL, null);
        execute(WaypointMissionExecuteState.READY, callback);
    }

    public void addWaypointMissionExecuteStateListener(WaypointMissionExecuteStateListener listener) {
        stateListeners.add(listener);
        listener.onMissionStateUpdate(state);
    }

    public void removeWaypointMissionExecuteStateListener(WaypointMissionExecuteStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addWaylineExecutingInfoListener(WaylineExecutingInfoListener listener) {
        infoListeners.add(listener);
    }

    private boolean failIfNot(WaypointMissionExecuteState wanted, CommonCallbacks.CompletionCallback callback) {
        if (state == wanted) return true;
        callback.onFailure(new DJIError(ErrorType.COMMON, "WRONG_STATE", "The mission is " + state + ", not " + wanted));
        return false;
    }

    private void execute(WaypointMissionExecuteState next, CommonCallbacks.CompletionCallback callback) {
        setState(next);
        callback.onSuccess();
    }

    private void setState(WaypointMissionExecuteState next) {
        boolean changed = state != next;
        state = next;
        SimulatedAircraft.handler().removeCallbacks(fly);
        if (next == WaypointMissionExecuteState.EXECUTING) {
            tellInfo();
            SimulatedAircraft.handler().postDelayed(fly, seconds() * 1000L);
        }
        if (changed) {
            for (WaypointMissionExecuteStateListener l : stateListeners) l.onMissionStateUpdate(next);
        }
    }

    private void nextWaypoint() {
        if (state != WaypointMissionExecuteState.EXECUTING || mission == null) return;
        if (++waypoint < missions.get(mission)) {
            setState(WaypointMissionExecuteState.EXECUTING);
        } else {
            mission = null;
            setState(WaypointMissionExecuteState.FINISHED);
            KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyFlightMode), FlightMode.GPS_NORMAL, null);
            setState(WaypointMissionExecuteState.READY);
        }
    }

    private void tellInfo() {
        // The wayline ID is always 0 in this stub, whereas the SDK reports the wayline being
        // flown.
        WaylineExecutingInfo info = new WaylineExecutingInfo(0, waypoint, mission);
        for (WaylineExecutingInfoListener l : infoListeners) l.onWaylineExecutingInfoUpdate(info);
    }

    private static int seconds() {
        return Integer.parseInt(SimulatedAircraft.get("Mission.SecondsPerWaypoint", "2"));
    }
}
