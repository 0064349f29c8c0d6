// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.product;

public enum ProductType {
    M300_RTK, M30_SERIES, M350_RTK, UNRECOGNIZED, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
