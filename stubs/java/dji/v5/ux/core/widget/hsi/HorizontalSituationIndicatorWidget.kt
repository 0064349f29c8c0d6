// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the horizontal situation
// indicator, a plain widget (no instrument is drawn) keeping its mode and camera source.
package dji.v5.ux.core.widget.hsi

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.CameraSourceWidget

class HorizontalSituationIndicatorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    private var simpleMode = false

    fun setSimpleModeEnable(enable: Boolean) {
        simpleMode = enable
    }
}
