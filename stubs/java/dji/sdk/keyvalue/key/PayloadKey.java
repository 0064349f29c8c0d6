// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

import dji.sdk.keyvalue.value.payload.MegaphonePlayStateMsg;

public final class PayloadKey {
    public static final DJIKeyInfo<Boolean> KeyConnection = bool("Payload", "Connection");
    /** Set by the megaphone (MegaphoneManager), not read from the data file. */
    public static final DJIKeyInfo<MegaphonePlayStateMsg> KeyMegaphonePlayState = new DJIKeyInfo<>("Payload",
            "MegaphonePlayState", s -> { throw new IllegalArgumentException("set by the megaphone only"); });

    private PayloadKey() {
    }
}
