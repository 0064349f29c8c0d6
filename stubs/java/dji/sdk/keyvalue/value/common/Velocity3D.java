// Stand-in for the drone SDK (a device): the members this project calls.
// x, y, z are north, east and down in m/s; the project also reads the horizontal and upwards speeds.
package dji.sdk.keyvalue.value.common;

public class Velocity3D {
    private double x;
    private double y;
    private double z;

    public Velocity3D() {
    }

    public Velocity3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public double getHorizontalVelocity() {
        return Math.sqrt(x * x + y * y);
    }

    public double getUpwardsVelocity() {
        return -z;
    }
}
