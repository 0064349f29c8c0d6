// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a settings row with a switch,
// here a plain view; the project only holds it in a binding.
package dji.v5.ux.core.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SwitcherCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
