/*
 * A compact layout with two buttons and an optional summary line. The bound layout forwards clicks
 * to onClick, which turns the tapped button's id into the liftEvent or rightEvent string and
 * passes it to the callback registered through setCallListener. The summary text comes from the
 * uxsdk_summary attribute at inflation, or from setSummary later.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetSwitchPointBinding
import dji.v5.ux.core.base.DividerConstraintLayout

class SwitchPointWidget @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mBinding: WidgetSwitchPointBinding
    private var callListener: ((String) -> Unit)? = null

    companion object {
        val liftEvent: String = "lift"
        val rightEvent: String = "right"
    }

    init {
        mBinding = WidgetSwitchPointBinding.inflate(LayoutInflater.from(context), this, true)
        // Clicks from the bound layout reach onClick through this reference.
        mBinding.listener = this
        initialize(context, attrs, defStyleAttr)
    }

    fun setCallListener(callListener: ((String) -> Unit)? = null) {
        this.callListener = callListener
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AirTabModeWidget,
            defStyleAttr,
            0
        )
        // Without the attribute the summary row is hidden. setSummary later changes only the text
        // and leaves this visibility as it is.
        if (typedArray.hasValue(R.styleable.AirTabModeWidget_uxsdk_summary)) {
            mBinding.tvAirPointSummary.text =
                typedArray.getString(R.styleable.AirTabModeWidget_uxsdk_summary)
        } else {
            mBinding.tvAirPointSummary.visibility = GONE
        }
        typedArray.recycle()
    }

    fun setSummary(context: String) {
        mBinding.tvAirPointSummary.text = context
    }

    override fun onClick(v: View?) {
        // Ids other than the two buttons produce no event, and neither does any click while no
        // listener is set.
        when (v?.id) {
            R.id.img_lift_btm -> callListener?.invoke(liftEvent)
            R.id.img_right_btn -> callListener?.invoke(rightEvent)
        }

    }

}
