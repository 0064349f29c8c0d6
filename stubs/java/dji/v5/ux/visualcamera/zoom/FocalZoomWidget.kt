// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the zoom control, a plain widget
// keeping the zoom it is given. The simulated camera tells no zoom range, so maxZoom is 1 (no zoom).
package dji.v5.ux.visualcamera.zoom

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.CameraSourceWidget

class FocalZoomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    var zoom = 1f
    val maxZoom = 1
}
