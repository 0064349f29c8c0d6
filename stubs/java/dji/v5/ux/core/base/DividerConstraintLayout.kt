// Stand-in for the drone UX widget library (dji.v5.ux), which is not published as a binary: the base view the
// project's widgets extend, with the members they call.
package dji.v5.ux.core.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class DividerConstraintLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr)
