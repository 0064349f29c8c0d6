// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.flightcontroller;

public enum WindDirection {
    WINDLESS, NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST;

    public int value() {
        return ordinal();
    }
}
