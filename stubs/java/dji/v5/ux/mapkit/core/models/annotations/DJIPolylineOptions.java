// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.mapkit.core.models.annotations;

import dji.v5.ux.mapkit.core.models.DJILatLng;
import java.util.ArrayList;
import java.util.List;

public class DJIPolylineOptions {
    private final List<DJILatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color;

    public DJIPolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public DJIPolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public DJIPolylineOptions addAll(List<DJILatLng> points) {
        this.points.addAll(points);
        return this;
    }

    public List<DJILatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
