// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalResetType;

public final class GimbalKey {
    /**
     * Text "-90, 0, 0" gives pitch -90, roll 0 and yaw 0.
     */
    public static final DJIKeyInfo<Attitude> KeyGimbalAttitude = new DJIKeyInfo<>("Gimbal", "GimbalAttitude",
            s -> { double[] v = numbers(s); return new Attitude(v[0], v[1], v[2]); });
    public static final DJIKeyInfo<Double> KeyYawRelativeToAircraftHeading = dbl("Gimbal", "YawRelativeToAircraftHeading");
    public static final DJIActionKeyInfo<GimbalResetType, EmptyMsg> KeyGimbalReset =
            new DJIActionKeyInfo<>("Gimbal", "GimbalReset");

    private GimbalKey() {
    }
}
