// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the simulator panel, a plain
// widget that tells each change of its visibility through uiStateUpdates.
package dji.v5.ux.training.simulatorcontrol

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class SimulatorControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    private val uiStateProcessor = PublishProcessor.create<UIState>()

    val uiStateUpdates: Flowable<UIState>
        get() = uiStateProcessor.onBackpressureLatest()

    override fun setVisibility(visibility: Int) {
        val changed = visibility != getVisibility()
        super.setVisibility(visibility)
        if (changed) uiStateProcessor.onNext(UIState.VisibilityUpdated(visibility == VISIBLE))
    }

    sealed class UIState {
        data class VisibilityUpdated(val isVisible: Boolean) : UIState()
    }
}
