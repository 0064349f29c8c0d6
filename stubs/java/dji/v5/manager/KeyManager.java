// Stand-in for the drone SDK (a device): the members this project calls. Keys read the simulated aircraft's values
// (SimulatedAircraft: its data file, then whatever was set); a set notifies the key's listeners on the main thread.
// Actions answer success and change the values they concern.
package dji.v5.manager;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo;
import dji.sdk.keyvalue.value.gimbal.GimbalResetType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import dji.v5.manager.datacenter.media.MediaManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class KeyManager {
    private static final KeyManager INSTANCE = new KeyManager();

    private final Map<String, Object> values = new HashMap<>();
    private final List<Listening<?>> listeners = new ArrayList<>();

    private KeyManager() {
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    /** The key's value, or null when the aircraft has none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getValue(DJIKey<T> key) {
        if (!values.containsKey(key.getId()) && key.getKeyInfo() != null) {
            String text = SimulatedAircraft.get(key.getPath() + "." + key.getComponentIndex().name());
            if (text == null) text = SimulatedAircraft.get(key.getPath());
            if (text != null) values.put(key.getId(), key.getKeyInfo().parse(text));
        }
        return (T) values.get(key.getId());
    }

    /**
     * Both callbacks are called at once, before this method returns, from the stored values or the
     * data file. The SDK's KeyManager asks the connected aircraft for the value and calls back
     * when the aircraft answers.
     */
    public <T> void getValue(DJIKey<T> key, CommonCallbacks.CompletionCallbackWithParam<T> callback) {
        T value = getValue(key);
        if (value == null) callback.onFailure(noValue(key));
        else callback.onSuccess(value);
    }

    /**
     * Any value is stored and success is reported at once, with nothing checked, and the callback
     * is never given a failure. The SDK's KeyManager sends the value to the connected aircraft and
     * calls back with the aircraft's answer.
     */
    public <T> void setValue(DJIKey<T> key, T value, CommonCallbacks.CompletionCallback callback) {
        set(key, value);
        if (callback != null) callback.onSuccess();
    }

    public <T> void listen(DJIKey<T> key, Object holder, CommonCallbacks.KeyListener<T> listener) {
        listen(key, holder, false, listener);
    }

    /** getOnce: the listener also gets the present value at once (when there is one). */
    public <T> void listen(DJIKey<T> key, Object holder, boolean getOnce, CommonCallbacks.KeyListener<T> listener) {
        synchronized (this) {
            listeners.add(new Listening<>(key, holder, listener));
        }
        T value = getValue(key);
        if (getOnce && value != null) listener.onValueChange(null, value);
    }

    public synchronized void cancelListen(Object holder) {
        listeners.removeIf(l -> l.holder == holder);
    }

    public synchronized void cancelListen(DJIKey<?> key) {
        listeners.removeIf(l -> l.key.equals(key));
    }

    public synchronized void cancelListen(DJIKey<?> key, Object holder) {
        listeners.removeIf(l -> l.key.equals(key) && l.holder == holder);
    }

    public <P, R> void performAction(DJIKey.ActionKey<P, R> key, P param,
                                     CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        DJIError error = act(key.getName(), key.getComponentIndex(), param);
        if (callback == null) return;
        // On success the callback always gets a null result here, whatever the action. The SDK's
        // KeyManager hands on the result the aircraft returns for the action.
        if (error == null) callback.onSuccess(null);
        else callback.onFailure(error);
    }

    /** Stores the value and tells the key's listeners on the main thread. */
    private <T> void set(DJIKey<T> key, T value) {
        T old = getValue(key);
        List<Listening<?>> told = new ArrayList<>();
        synchronized (this) {
            values.put(key.getId(), value);
            for (Listening<?> l : listeners) {
                if (l.key.equals(key)) told.add(l);
            }
        }
        if (!told.isEmpty() && !Objects.equals(old, value)) {
            SimulatedAircraft.onMain(() -> told.forEach(l -> l.tell(old, value)));
        }
    }

    private static DJIError noValue(DJIKey<?> key) {
        return new DJIError(ErrorType.COMMON, "REQUEST_HANDLER_NOT_FOUND", "The aircraft has no value for " + key);
    }

    private DJIError act(String action, ComponentIndexType index, Object param) {
        switch (action) {
            case "GimbalReset": {
                Attitude a = value(GimbalKey.KeyGimbalAttitude, index);
                double pitch = a == null ? 0 : a.getPitch();
                if (param == GimbalResetType.PITCH_UP_OR_DOWN_WITH_YAW_CENTER) pitch = pitch > -45 ? -90 : 0;
                set(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, index), new Attitude(pitch, 0, heading()));
                set(KeyTools.createKey(GimbalKey.KeyYawRelativeToAircraftHeading, index), 0.0);
                return null;
            }
            case "LookAt": {
                LocationCoordinate3D from = value(FlightControllerKey.KeyAircraftLocation3D, null);
                LocationCoordinate3D to = param instanceof LookAtInfo ? ((LookAtInfo) param).getLocation() : null;
                if (from == null || to == null) return new DJIError(ErrorType.COMMON, "INVALID_PARAM", "No location to look at");
                double north = (to.getLatitude() - from.getLatitude()) * 111320;
                double east = (to.getLongitude() - from.getLongitude()) * 111320 * Math.cos(Math.toRadians(from.getLatitude()));
                double yaw = Math.toDegrees(Math.atan2(east, north));
                double pitch = Math.toDegrees(Math.atan2(to.getAltitude() - from.getAltitude(), Math.hypot(north, east)));
                set(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, index), new Attitude(pitch, 0, yaw));
                set(KeyTools.createKey(GimbalKey.KeyYawRelativeToAircraftHeading, index), ((yaw - heading()) % 360 + 540) % 360 - 180);
                return null;
            }
            case "StartTakeoff":
                set(KeyTools.createKey(FlightControllerKey.KeyIsFlying), true);
                set(KeyTools.createKey(FlightControllerKey.KeyFlightMode), FlightMode.AUTO_TAKEOFF);
                moveTo(null, 1.2);
                return null;
            case "StartGoHome":
                set(KeyTools.createKey(FlightControllerKey.KeyFlightMode), FlightMode.GO_HOME);
                moveTo(value(FlightControllerKey.KeyHomeLocation, null), null);
                return null;
            case "StartAutoLanding":
                set(KeyTools.createKey(FlightControllerKey.KeyFlightMode), FlightMode.AUTO_LANDING);
                moveTo(null, 0.0);
                set(KeyTools.createKey(FlightControllerKey.KeyIsFlying), false);
                return null;
            case "StartShootPhoto":
                return MediaManager.store(".JPG", 0);
            case "StartRecord":
                if (Boolean.TRUE.equals(value(CameraKey.KeyIsRecording, index))) {
                    return new DJIError(ErrorType.COMMON, "CAMERA_BUSY", "The camera is recording already");
                }
                set(KeyTools.createKey(CameraKey.KeyRecordingTime, index), 0);
                set(KeyTools.createKey(CameraKey.KeyIsRecording, index), true);
                tickRecording(index);
                return null;
            case "StopRecord": {
                set(KeyTools.createKey(CameraKey.KeyIsRecording, index), false);
                Integer seconds = value(CameraKey.KeyRecordingTime, index);
                return MediaManager.store(".MP4", (seconds == null ? 0 : seconds) * 1000L);
            }
            default:
                return new DJIError(ErrorType.COMMON, "NOT_SUPPORTED", "The aircraft cannot do " + action);
        }
    }

    private <T> T value(dji.sdk.keyvalue.key.DJIKeyInfo<T> info, ComponentIndexType index) {
        return getValue(KeyTools.createKey(info, index == null ? ComponentIndexType.LEFT_OR_MAIN : index));
    }

    private double heading() {
        Double h = value(FlightControllerKey.KeyCompassHeading, null);
        return h == null ? 0 : h;
    }

    /** Moves the aircraft to a place (null: stays) and height above take-off (null: keeps it). */
    private void moveTo(LocationCoordinate2D place, Double height) {
        LocationCoordinate3D at = value(FlightControllerKey.KeyAircraftLocation3D, null);
        if (at != null) {
            set(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(
                    place == null ? at.getLatitude() : place.getLatitude(),
                    place == null ? at.getLongitude() : place.getLongitude(),
                    height == null ? at.getAltitude() : height));
        }
        if (height != null) set(KeyTools.createKey(FlightControllerKey.KeyAltitude), height);
    }

    private void tickRecording(ComponentIndexType index) {
        SimulatedAircraft.handler().postDelayed(() -> {
            if (Boolean.TRUE.equals(value(CameraKey.KeyIsRecording, index))) {
                Integer s = value(CameraKey.KeyRecordingTime, index);
                set(KeyTools.createKey(CameraKey.KeyRecordingTime, index), (s == null ? 0 : s) + 1);
                tickRecording(index);
            }
        }, 1000);
    }

    private static final class Listening<T> {
        final DJIKey<T> key;
        final Object holder;
        final CommonCallbacks.KeyListener<T> listener;

        Listening(DJIKey<T> key, Object holder, CommonCallbacks.KeyListener<T> listener) {
            this.key = key;
            this.holder = holder;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        void tell(Object old, Object value) {
            listener.onValueChange((T) old, (T) value);
        }
    }
}
