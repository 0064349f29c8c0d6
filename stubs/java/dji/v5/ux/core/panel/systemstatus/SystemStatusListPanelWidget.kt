// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the system status list, a plain
// widget whose close button tells closeButtonPressed().
package dji.v5.ux.core.panel.systemstatus

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class SystemStatusListPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    private val closeProcessor = PublishProcessor.create<Boolean>()

    init {
        addView(ImageView(context).apply { setOnClickListener { closeProcessor.onNext(true) } })
    }

    fun closeButtonPressed(): Flowable<Boolean> = closeProcessor.onBackpressureLatest()
}
