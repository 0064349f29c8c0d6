// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

/** Who made the route and when (milliseconds since 1970). */
public class WaylineMission {
    private String author = "";
    private double createTime;
    private double updateTime;

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public double getCreateTime() { return createTime; }
    public void setCreateTime(double createTime) { this.createTime = createTime; }
    public double getUpdateTime() { return updateTime; }
    public void setUpdateTime(double updateTime) { this.updateTime = updateTime; }
}
