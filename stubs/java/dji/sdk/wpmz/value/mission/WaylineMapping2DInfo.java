// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

/** The area (polygon corners) an area route covers; empty for a waypoint route. */
public class WaylineMapping2DInfo {
    private List<WaylineLocationCoordinate3D> coordinates = new ArrayList<>();

    public List<WaylineLocationCoordinate3D> getCoordinates() { return coordinates; }
    public void setCoordinates(List<WaylineLocationCoordinate3D> coordinates) { this.coordinates = coordinates; }
}
