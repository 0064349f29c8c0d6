// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public class PhotoIntervalShootSettings {
    private double interval;
    private int count;

    public PhotoIntervalShootSettings() {
    }

    public PhotoIntervalShootSettings(double interval, int count) {
        this.interval = interval;
        this.count = count;
    }

    public double getInterval() { return interval; }
    public void setInterval(double interval) { this.interval = interval; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
