// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

/** Route-wide settings: what to do at the end and when the remote-control link is lost, heights (m), speed (m/s). */
public class WaylineMissionConfig {
    private WaylineFinishedAction finishAction;
    private WaylineExitOnRCLostBehavior exitOnRCLostBehavior;
    private WaylineExitOnRCLostAction exitOnRCLostType;
    private double securityTakeOffHeight;
    private double globalRTHHeight;
    private double globalTransitionalSpeed;

    public WaylineFinishedAction getFinishAction() { return finishAction; }
    public void setFinishAction(WaylineFinishedAction finishAction) { this.finishAction = finishAction; }
    public WaylineExitOnRCLostBehavior getExitOnRCLostBehavior() { return exitOnRCLostBehavior; }
    public void setExitOnRCLostBehavior(WaylineExitOnRCLostBehavior behavior) { exitOnRCLostBehavior = behavior; }
    public WaylineExitOnRCLostAction getExitOnRCLostType() { return exitOnRCLostType; }
    public void setExitOnRCLostType(WaylineExitOnRCLostAction action) { exitOnRCLostType = action; }
    public double getSecurityTakeOffHeight() { return securityTakeOffHeight; }
    public void setSecurityTakeOffHeight(double height) { securityTakeOffHeight = height; }
    public double getGlobalRTHHeight() { return globalRTHHeight; }
    public void setGlobalRTHHeight(double height) { globalRTHHeight = height; }
    public double getGlobalTransitionalSpeed() { return globalTransitionalSpeed; }
    public void setGlobalTransitionalSpeed(double speed) { globalTransitionalSpeed = speed; }
}
