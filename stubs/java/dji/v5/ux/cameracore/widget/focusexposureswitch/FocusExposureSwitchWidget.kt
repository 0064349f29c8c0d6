// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the focus/exposure switch, a plain widget
// keeping its camera source.
package dji.v5.ux.cameracore.widget.focusexposureswitch

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.CameraSourceWidget

class FocusExposureSwitchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr)
