// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntValueConfig;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo;
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode;
import dji.sdk.keyvalue.value.flightcontroller.WindDirection;

public final class FlightControllerKey {
    private static final String C = "FlightController";

    public static final DJIKeyInfo<Boolean> KeyConnection = bool(C, "Connection");
    public static final DJIKeyInfo<String> KeySerialNumber = string(C, "SerialNumber");
    /**
     * The value comes from three comma-separated numbers in the data file, such as "22.5, 114.1,
     * 30", passed to the constructor in that order, where the real SDK reads it from the aircraft;
     * fewer than three numbers throw ArrayIndexOutOfBoundsException.
     */
    public static final DJIKeyInfo<LocationCoordinate3D> KeyAircraftLocation3D = new DJIKeyInfo<>(C, "AircraftLocation3D",
            s -> { double[] v = numbers(s); return new LocationCoordinate3D(v[0], v[1], v[2]); });
    public static final DJIKeyInfo<LocationCoordinate2D> KeyHomeLocation = new DJIKeyInfo<>(C, "HomeLocation",
            s -> { double[] v = numbers(s); return new LocationCoordinate2D(v[0], v[1]); });
    public static final DJIKeyInfo<Boolean> KeyIsHomeLocationSet = bool(C, "IsHomeLocationSet");
    public static final DJIKeyInfo<Double> KeyTakeoffLocationAltitude = dbl(C, "TakeoffLocationAltitude");
    public static final DJIKeyInfo<Double> KeyAltitude = dbl(C, "Altitude");
    public static final DJIKeyInfo<Double> KeyCompassHeading = dbl(C, "CompassHeading");
    public static final DJIKeyInfo<Velocity3D> KeyAircraftVelocity = new DJIKeyInfo<>(C, "AircraftVelocity",
            s -> { double[] v = numbers(s); return new Velocity3D(v[0], v[1], v[2]); });
    public static final DJIKeyInfo<Boolean> KeyIsFlying = bool(C, "IsFlying");
    public static final DJIKeyInfo<FlightMode> KeyFlightMode = enumKey(C, "FlightMode", FlightMode.class);
    public static final DJIKeyInfo<RemoteControllerFlightMode> KeyRemoteControllerFlightMode =
            enumKey(C, "RemoteControllerFlightMode", RemoteControllerFlightMode.class);
    public static final DJIKeyInfo<Integer> KeyGPSSatelliteCount = integer(C, "GPSSatelliteCount");
    public static final DJIKeyInfo<Integer> KeyWindSpeed = integer(C, "WindSpeed");
    public static final DJIKeyInfo<WindDirection> KeyWindDirection = enumKey(C, "WindDirection", WindDirection.class);
    public static final DJIKeyInfo<Integer> KeyHeightLimit = integer(C, "HeightLimit");
    /**
     * Each number is cast to int, so "0, 8000.9, 500" gives 8000 as the second argument.
     */
    public static final DJIKeyInfo<IntValueConfig> KeyDistanceLimitRange = new DJIKeyInfo<>(C, "DistanceLimitRange",
            s -> { double[] v = numbers(s); return new IntValueConfig((int) v[0], (int) v[1], (int) v[2]); });
    public static final DJIKeyInfo<Double> KeyAircraftTotalFlightDuration = dbl(C, "AircraftTotalFlightDuration");
    public static final DJIKeyInfo<Double> KeyAircraftTotalFlightDistance = dbl(C, "AircraftTotalFlightDistance");
    public static final DJIKeyInfo<Integer> KeyAircraftTotalFlightTimes = integer(C, "AircraftTotalFlightTimes");

    public static final DJIActionKeyInfo<LookAtInfo, EmptyMsg> KeyLookAt = new DJIActionKeyInfo<>(C, "LookAt");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartTakeoff = new DJIActionKeyInfo<>(C, "StartTakeoff");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartGoHome = new DJIActionKeyInfo<>(C, "StartGoHome");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartAutoLanding =
            new DJIActionKeyInfo<>(C, "StartAutoLanding");

    private FlightControllerKey() {
    }
}
