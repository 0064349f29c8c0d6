// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

/** A template as read back from template.kml: the area it covers. */
public class WaylineTemplate {
    private WaylineMapping2DInfo mapping2DInfo = new WaylineMapping2DInfo();

    public WaylineMapping2DInfo getMapping2DInfo() { return mapping2DInfo; }
    public void setMapping2DInfo(WaylineMapping2DInfo mapping2DInfo) { this.mapping2DInfo = mapping2DInfo; }
}
