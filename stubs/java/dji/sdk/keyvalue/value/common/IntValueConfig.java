// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public class IntValueConfig {
    private int min;
    private int max;
    private int defaultValue;

    public IntValueConfig() {
    }

    public IntValueConfig(int min, int max, int defaultValue) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }

    public int getMin() { return min; }
    public int getMax() { return max; }
    public int getDefault() { return defaultValue; }
}
