// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): holds the shutter and record
// buttons, which follow its camera source.
package dji.v5.ux.cameracore.widget.cameracapture

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.cameracore.widget.cameracapture.recordvideo.RecordVideoWidget
import dji.v5.ux.cameracore.widget.cameracapture.shootphoto.ShootPhotoWidget
import dji.v5.ux.core.base.widget.CameraSourceWidget

class CameraCaptureWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    val shootPhotoWidget: ShootPhotoWidget? = ShootPhotoWidget(context)
    val recordVideoWidget: RecordVideoWidget? = RecordVideoWidget(context)

    init {
        // Both buttons are always shown, stacked, whereas the library's widget shows the one that
        // fits the camera's mode.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(shootPhotoWidget)
            addView(recordVideoWidget)
        })
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        super.updateCameraSource(cameraIndex, lensType)
        shootPhotoWidget?.updateCameraSource(cameraIndex, lensType)
        recordVideoWidget?.updateCameraSource(cameraIndex, lensType)
    }
}
