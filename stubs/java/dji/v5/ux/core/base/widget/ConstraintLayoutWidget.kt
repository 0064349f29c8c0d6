// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the base of the library's widgets
// (and of the project's StreamSetHdVIew). initView runs while the widget is built, reactToModelChanges when it is
// attached to a window. T is the type of the widget's model state.
package dji.v5.ux.core.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ConstraintLayoutWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView(context, attrs, defStyleAttr)
    }

    protected open fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    protected open fun reactToModelChanges() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reactToModelChanges()
    }
}
