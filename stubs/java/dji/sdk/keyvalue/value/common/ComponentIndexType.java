// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public enum ComponentIndexType {
    LEFT_OR_MAIN(0), RIGHT(1), UP(2), FPV(7), PORT_1(8), PORT_2(9), PORT_3(10), PORT_4(11), VISION_ASSIST(12),
    UNKNOWN(65535);

    private final int value;

    ComponentIndexType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ComponentIndexType find(int value) {
        for (ComponentIndexType t : values()) {
            if (t.value == value) return t;
        }
        return UNKNOWN;
    }
}
