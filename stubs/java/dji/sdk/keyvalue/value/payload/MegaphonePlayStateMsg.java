// Stand-in for the drone SDK (a device): the members this project calls.
// The project reads the play state as a MegaphoneInfo (status and play mode).
package dji.sdk.keyvalue.value.payload;

import dji.v5.manager.aircraft.megaphone.MegaphoneInfo;
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus;
import dji.v5.manager.aircraft.megaphone.PlayMode;

public class MegaphonePlayStateMsg extends MegaphoneInfo {
    public MegaphonePlayStateMsg(MegaphoneStatus status, PlayMode playMode) {
        super(status, playMode);
    }
}
