// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the remaining flight time bar, a plain
// widget (no instrument is drawn); the project only places it in a layout.
package dji.v5.ux.core.widget.remainingflighttime

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

class RemainingFlightTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr)
