// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the obstacle-avoidance shortcut,
// a plain widget; the project names only its model-state type.
package dji.v5.ux.obstacle

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

class AvoidanceShortcutWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<AvoidanceShortcutWidget.ModelState>(context, attrs, defStyleAttr) {
    sealed class ModelState
}
