// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the live video view, a plain
// widget holding an empty surface (no video is decoded here). A new video source is kept in the model and told to
// the stream-source listener.
package dji.v5.ux.core.widget.fpv

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.ViewGroup
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

class FPVWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    val fpvSurfaceView = SurfaceView(context)
    val widgetModel = FPVWidgetModel()
    private var streamSourceListener: FPVStreamSourceListener? = null

    init {
        addView(fpvSurfaceView, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setSurfaceViewZOrderOnTop(onTop: Boolean) = fpvSurfaceView.setZOrderOnTop(onTop)

    fun setSurfaceViewZOrderMediaOverlay(isMediaOverlay: Boolean) = fpvSurfaceView.setZOrderMediaOverlay(isMediaOverlay)

    fun setOnFPVStreamSourceListener(listener: FPVStreamSourceListener?) {
        streamSourceListener = listener
    }

    fun updateVideoSource(source: ComponentIndexType) {
        widgetModel.cameraIndex = source
        streamSourceListener?.onStreamSourceUpdated(source, widgetModel.lensType)
    }
}
