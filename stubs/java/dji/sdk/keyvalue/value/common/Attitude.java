// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public class Attitude {
    private double pitch;
    private double roll;
    private double yaw;

    public Attitude() {
    }

    public Attitude(double pitch, double roll, double yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public double getPitch() { return pitch; }
    public double getRoll() { return roll; }
    public double getYaw() { return yaw; }
}
