/*
 * A FrameLayout the user can drag anywhere that steps through two button states: trigger shows it
 * with answer and access, tapping answer swaps those for accessDenial, and tapping access or
 * accessDenial hides the widget. Callers register the three actions with setOnClick; each click
 * runs its callback before changing visibility, and a click before registration only changes
 * visibility.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetLienMaiLayoutBinding

class LienMaiWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mBinding = WidgetLienMaiLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Offset from the finger's screen position to the view's x/y, taken on ACTION_DOWN so the grab
     * point holds while moving; e.g. x 100 at rawX 150 gives dX -50.
     */
    private var dX: Float = 0f    //触摸接听/拒绝图标拖动
    private var dY: Float = 0f
    private var access: (() -> Unit)? = null
    private var answer: (() -> Unit)? = null
    private var accessDenial: (() -> Unit)? = null

    init {
        mBinding.onclick = this
    }

    fun setOnClick(access: () -> Unit, answer: () -> Unit, accessDenial: () -> Unit) {
        this.access = access
        this.answer = answer
        this.accessDenial = accessDenial
    }

    fun trigger() {
        visibility = VISIBLE
        mBinding.answer.visibility = VISIBLE
        mBinding.access.visibility = VISIBLE
        mBinding.accessDenial.visibility = GONE
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                dX = x - event.rawX
                dY = y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                x = event.rawX + dX
                y = event.rawY + dY
            }

        }
        // Returning true for every event, DOWN included, is what lets the following MOVE events
        // reach this view.
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.access -> {
                access?.invoke()
                visibility = GONE
            }

            R.id.answer -> {   //接听
                answer?.invoke()

                mBinding.answer.visibility = GONE
                mBinding.access.visibility = GONE
                mBinding.accessDenial.visibility = VISIBLE
            }

            R.id.access_denial -> {
                accessDenial?.invoke()
                visibility = GONE
            }


        }
    }
}
