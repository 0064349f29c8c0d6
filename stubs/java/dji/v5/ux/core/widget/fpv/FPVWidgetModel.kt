// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the FPV widget's model, keeping the
// camera it shows (UNKNOWN until a video source is given).
package dji.v5.ux.core.widget.fpv

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

class FPVWidgetModel {
    var cameraIndex: ComponentIndexType = ComponentIndexType.UNKNOWN
    var lensType: CameraLensType = CameraLensType.CAMERA_LENS_DEFAULT
}
