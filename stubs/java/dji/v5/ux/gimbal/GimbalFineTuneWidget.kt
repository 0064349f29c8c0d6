// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the gimbal fine-tune panel, a
// plain widget with its "done" button (id fpv_gimbal_ok_btn), which the project handles.
package dji.v5.ux.gimbal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import dji.v5.ux.R
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

class GimbalFineTuneWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    val gimbalAdjustDone: View = TextView(context).apply { id = R.id.fpv_gimbal_ok_btn }

    init {
        addView(gimbalAdjustDone)
    }
}
