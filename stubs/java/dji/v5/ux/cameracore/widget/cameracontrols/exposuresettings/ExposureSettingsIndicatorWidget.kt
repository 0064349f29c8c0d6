// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a tap shows or hides the view
// whose id is stateChangeResourceId (the exposure settings panel).
package dji.v5.ux.cameracore.widget.cameracontrols.exposuresettings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import dji.v5.ux.core.extension.toggleVisibility

class ExposureSettingsIndicatorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var stateChangeResourceId: Int = View.NO_ID

    init {
        setOnClickListener { rootView.findViewById<View>(stateChangeResourceId)?.toggleVisibility() }
    }
}
