// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the touch layer over the live
// video, here a plain widget keeping whether interaction is on and its camera source.
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.CameraSourceWidget

class FPVInteractionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    var isInteractionEnabled = true
}
