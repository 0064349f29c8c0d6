// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// Something that works on one camera: its component index and lens.
package dji.v5.ux.core.base;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public interface ICameraIndex {
    ComponentIndexType getCameraIndex();

    CameraLensType getLensType();

    void updateCameraSource(ComponentIndexType cameraIndex, CameraLensType lensType);
}
