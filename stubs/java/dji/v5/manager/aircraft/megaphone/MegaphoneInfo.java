// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.megaphone;

public class MegaphoneInfo {
    private final MegaphoneStatus status;
    private final PlayMode playMode;

    public MegaphoneInfo(MegaphoneStatus status, PlayMode playMode) {
        this.status = status;
        this.playMode = playMode;
    }

    public MegaphoneStatus getStatus() { return status; }
    public PlayMode getPlayMode() { return playMode; }
}
