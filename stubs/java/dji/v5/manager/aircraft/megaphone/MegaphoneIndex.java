// Stand-in for the drone SDK (a device): the members this project calls.
// value() is the payload port's component index (ComponentIndexType.find).
package dji.v5.manager.aircraft.megaphone;

public enum MegaphoneIndex {
    PORTSIDE(0), STARBOARD(1), UPSIDE(2), UNKNOWN(65535);

    private final int value;

    MegaphoneIndex(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
