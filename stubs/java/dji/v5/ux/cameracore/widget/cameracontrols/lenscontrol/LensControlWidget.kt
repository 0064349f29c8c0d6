// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the lens switch, a plain widget.
// While attached it reads its camera's lenses from the capture stream settings key and tells them to the lens-list
// callback; a lens click keeps the chosen lens.
package dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.CameraSourceWidget

class LensControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    private val sdk = DJISDKModel.getInstance()
    private var lenses: List<CameraVideoStreamSourceType> = emptyList()
    private var lensListCallback: ((List<CameraVideoStreamSourceType>) -> Unit)? = null
    private var lens: CameraVideoStreamSourceType? = null

    fun setLensLists(callback: (List<CameraVideoStreamSourceType>) -> Unit) {
        lensListCallback = callback
        callback(lenses)
    }

    fun dealLensBtnClicked(lens: CameraVideoStreamSourceType) {
        this.lens = lens
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        super.updateCameraSource(cameraIndex, lensType)
        if (isAttachedToWindow) listenLenses()
    }

    override fun reactToModelChanges() {
        listenLenses()
    }

    override fun onDetachedFromWindow() {
        sdk.cancelListen(this)
        super.onDetachedFromWindow()
    }

    private fun listenLenses() {
        sdk.cancelListen(this)
        sdk.listen(KeyTools.createKey(CameraKey.KeyCaptureCameraStreamSettings, cameraIndex), this) { _, settings ->
            lenses = settings?.cameraVideoStreamSources.orEmpty()
            lensListCallback?.invoke(lenses)
        }
    }
}
