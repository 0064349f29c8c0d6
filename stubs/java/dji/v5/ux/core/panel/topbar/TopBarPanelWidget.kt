// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the top bar, a plain widget with
// the three child widgets the project reads (each a plain view with its own id, for the project's click handling).
package dji.v5.ux.core.panel.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

class TopBarPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    val systemStatusWidget: View? = ImageView(context).apply { id = View.generateViewId() }
    val simulatorIndicatorWidget: View? = ImageView(context).apply { id = View.generateViewId() }
    val settingWidget: View? = ImageView(context).apply { id = View.generateViewId() }

    init {
        addView(LinearLayout(context).apply {
            addView(systemStatusWidget)
            addView(simulatorIndicatorWidget)
            addView(settingWidget)
        })
    }
}
