// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// Switches the main camera between photo and video mode over the camera-mode key.
package dji.v5.ux.cameracore.widget.cameracontrols.photovideoswitch;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.ux.core.base.DJISDKModel;
import dji.v5.ux.core.base.WidgetModel;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;
import dji.v5.ux.core.util.UxErrorHandle;

public class PhotoVideoSwitchWidgetModel extends WidgetModel {
    private static final String TAG = "PhotoVideoSwitchWidgetModel";

    public PhotoVideoSwitchWidgetModel(DJISDKModel djiSdkModel, ObservableInMemoryKeyedStore uxKeyManager) {
        super(djiSdkModel, uxKeyManager);
    }

    public void changeToPhotoMode() {
        setCameraMode(CameraMode.PHOTO_NORMAL);
    }

    public void changeToVideoMode() {
        setCameraMode(CameraMode.VIDEO_NORMAL);
    }

    private void setCameraMode(CameraMode mode) {
        djiSdkModel.setValue(KeyTools.createKey(CameraKey.KeyCameraMode, ComponentIndexType.LEFT_OR_MAIN), mode)
                .subscribe(() -> { }, UxErrorHandle.logErrorConsumer(TAG, "set camera mode " + mode + ": "));
    }

    @Override
    protected void inSetup() {
    }

    @Override
    protected void inCleanup() {
    }
}
