// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.remotecontroller.ControlMode;
import dji.sdk.keyvalue.value.remotecontroller.RcGPSInfo;

public final class RemoteControllerKey {
    public static final DJIKeyInfo<ControlMode> KeyControlMode = enumKey("RemoteController", "ControlMode", ControlMode.class);
    /**
     * Only the first two numbers become the coordinate; any further numbers are ignored.
     */
    public static final DJIKeyInfo<RcGPSInfo> KeyRcGPSInfo = new DJIKeyInfo<>("RemoteController", "RcGPSInfo",
            s -> { double[] v = numbers(s); return new RcGPSInfo(new LocationCoordinate2D(v[0], v[1])); });

    private RemoteControllerKey() {
    }
}
