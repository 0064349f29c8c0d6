// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the camera control column, a plain
// widget holding the exposure-settings indicator, the capture buttons and the camera-settings menu indicator.
package dji.v5.ux.cameracore.widget.cameracontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.cameracore.widget.cameracapture.CameraCaptureWidget
import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettings.ExposureSettingsIndicatorWidget
import dji.v5.ux.core.base.widget.CameraSourceWidget

class CameraControlsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    val exposureSettingsIndicatorWidget = ExposureSettingsIndicatorWidget(context)
    val cameraCaptureWidget = CameraCaptureWidget(context)
    val cameraSettingsMenuIndicatorWidget: View = ImageView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(exposureSettingsIndicatorWidget)
            addView(cameraCaptureWidget)
            addView(cameraSettingsMenuIndicatorWidget)
        })
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        super.updateCameraSource(cameraIndex, lensType)
        cameraCaptureWidget.updateCameraSource(cameraIndex, lensType)
    }
}
