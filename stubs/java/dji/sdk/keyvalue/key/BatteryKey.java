// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

public final class BatteryKey {
    public static final DJIKeyInfo<Integer> KeyChargeRemainingInPercent = integer("Battery", "ChargeRemainingInPercent");
    public static final DJIKeyInfo<Double> KeyBatteryTemperature = dbl("Battery", "BatteryTemperature");

    private BatteryKey() {
    }
}
