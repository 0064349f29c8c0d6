// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// Turns the gimbal at the given speeds (degrees a second) for one second: the SDK stand-in has no rotate-by-speed
// action, so the model writes the gimbal attitude key; pitch stays within -120..45 degrees.
package dji.v5.ux.cameracore.widget.fpvinteraction;

import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.ux.core.base.DJISDKModel;
import dji.v5.ux.core.base.ICameraIndex;
import dji.v5.ux.core.base.WidgetModel;
import dji.v5.ux.core.communication.GlobalPreferencesInterface;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;
import io.reactivex.rxjava3.core.Completable;

public class FPVInteractionWidgetModel extends WidgetModel implements ICameraIndex {
    private ComponentIndexType cameraIndex = ComponentIndexType.LEFT_OR_MAIN;
    private CameraLensType lensType = CameraLensType.CAMERA_LENS_DEFAULT;

    public FPVInteractionWidgetModel(DJISDKModel djiSdkModel, ObservableInMemoryKeyedStore uxKeyManager,
                                     GlobalPreferencesInterface preferences) {
        super(djiSdkModel, uxKeyManager);
    }

    public Completable rotateGimbalBySpeed(int yawSpeed, int pitchSpeed) {
        return Completable.defer(() -> {
            Attitude now = djiSdkModel.getValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, cameraIndex));
            if (now == null) now = new Attitude();
            double pitch = Math.max(-120, Math.min(45, now.getPitch() + pitchSpeed));
            double yaw = ((now.getYaw() + yawSpeed) % 360 + 540) % 360 - 180;
            return djiSdkModel.setValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, cameraIndex),
                    new Attitude(pitch, now.getRoll(), yaw));
        });
    }

    @Override
    public ComponentIndexType getCameraIndex() {
        return cameraIndex;
    }

    @Override
    public CameraLensType getLensType() {
        return lensType;
    }

    @Override
    public void updateCameraSource(ComponentIndexType cameraIndex, CameraLensType lensType) {
        this.cameraIndex = cameraIndex;
        this.lensType = lensType;
    }

    @Override
    protected void inSetup() {
    }

    @Override
    protected void inCleanup() {
    }
}
