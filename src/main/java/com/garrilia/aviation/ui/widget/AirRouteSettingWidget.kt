/*
 * Provides a numeric stepper view: a text field holding an integer, up to three minus and three
 * plus buttons with configurable step sizes, and an optional checkbox that locks them all. XML
 * attributes set the titles, the starting value, the bounds, the steps and how many step pairs are
 * shown. After that, typing, button clicks and setMaxValue or setMinValue all lead into sum().
 * sum() clamps the value to [min, max], greys out buttons that would pass a bound, and reports the
 * result as a string to the change listener.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetAirrouteSettingLayoutBinding

import dji.v5.ux.core.base.DividerConstraintLayout
import dji.v5.ux.core.extension.getColor
import dji.v5.ux.core.extension.getString

class AirRouteSettingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Receives each value after sum() clamps it; it is not called for values set through setEdt or
     * for the starting attribute value.
     */
    private var onChangeListener: ((value: String) -> Unit)? = null
    private var onCheckListener: ((isChecked: Boolean) -> Unit)? = null

    /**
     * 布局实例化
     */
    val mBinding: WidgetAirrouteSettingLayoutBinding =
        WidgetAirrouteSettingLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Replaces both callbacks on every call, so leaving out checkListener clears any earlier one.
     */
    fun setOnChangeListener(
        listener: ((String) -> Unit),
        checkListener: ((Boolean) -> Unit)? = null
    ) {
        this.onChangeListener = listener
        this.onCheckListener = checkListener

    }

    /**
     *
     * 当前输入框值
     */
    var edtSum: Int = 10

    /**
     * 输入框最大值
     */
    var max: Int = 0

    /**
     * 输入框最小值
     */
    var min: Int = 0

    /**
     * 加减第一项
     */
    var on1: Int = 0
    /**
     * The right-hand buttons use on1 to on3 in reverse order; see initialize and onClick.
     */
    var on2: Int = 0
    var on3: Int = 0

    /**
     * initialize runs before initListener, so setting the starting text fires no watcher, and
     * sum() does not run until the first change.
     */
    init {
        // Load attributes
        initialize(context, attrs, defStyleAttr)
        initListener()
    }

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AirRouteAddSum)
        val titleLift = typedArray.getString(R.styleable.AirRouteAddSum_title_lift) ?: "标题"
        val titleRright = typedArray.hasValue(R.styleable.AirRouteAddSum_title_right)
        val titleBottom = typedArray.hasValue(R.styleable.AirRouteAddSum_title_bottom)
        // follow_show is checked only for presence, so any value set for it shows the checkbox.
        val followVisibility = typedArray.hasValue(R.styleable.AirRouteAddSum_follow_show)

        if (followVisibility) {
            mBinding.checkboxFollowRouter.visibility = View.VISIBLE
        } else {
            mBinding.checkboxFollowRouter.visibility = View.GONE
        }

        if (titleRright) {
            mBinding.titleRight.text =
                typedArray.getString(R.styleable.AirRouteAddSum_title_right)
        } else {
            mBinding.titleRight.visibility = View.GONE
        }
        if (titleBottom) {
            mBinding.titleBottom.text =
                typedArray.getString(R.styleable.AirRouteAddSum_title_bottom)
        } else {
            mBinding.titleBottom.visibility = View.GONE
        }


        // The attribute default of 50 replaces the field's initial 10.
        edtSum = typedArray.getInt(R.styleable.AirRouteAddSum_edt_sum, 50)
        mBinding.edt.setText(edtSum.toString())
        max = typedArray.getInt(R.styleable.AirRouteAddSum_set_max, 100)
        min = typedArray.getInt(R.styleable.AirRouteAddSum_set_min, 1)
        val optionAmount = typedArray.getInt(R.styleable.AirRouteAddSum_option_amount, 3)
        on1 = typedArray.getInt(R.styleable.AirRouteAddSum_option_on1, 1)
        on2 = typedArray.getInt(R.styleable.AirRouteAddSum_option_on2, 10)
        on3 = typedArray.getInt(R.styleable.AirRouteAddSum_option_on3, 100)

        // Right-hand labels are reversed: tvOptionRightOn1 shows +on3 and tvOptionRightOn3 shows
        // +on1, matching the amounts onClick adds. Left-hand labels keep on1 to on3 in order.
        mBinding.tvOptionRightOn1.text = "+$on3"
        mBinding.tvOptionRightOn2.text = "+$on2"
        mBinding.tvOptionRightOn3.text = "+$on1"
        mBinding.tvOptionLiftOn1.text = "-$on1"
        mBinding.tvOptionLiftOn2.text = "-$on2"
        mBinding.tvOptionLiftOn3.text = "-$on3"

        // Set the left title text
        mBinding.titleLift.text = titleLift

        // With 1, only tvOptionLiftOn3 and tvOptionRightOn1 remain, both stepping by on3 (100 by
        // default). With 2, the on2 and on3 pairs remain. Any other count keeps all six buttons.
        when (optionAmount) {
            1 -> {
                mBinding.tvOptionLiftOn1.visibility = View.GONE
                mBinding.tvOptionRightOn3.visibility = View.GONE
                mBinding.tvOptionLiftOn2.visibility = View.GONE
                mBinding.tvOptionRightOn2.visibility = View.GONE
                mBinding.viewLine1.visibility = View.GONE
                mBinding.viewLine2.visibility = View.GONE
                mBinding.viewLine3.visibility = View.GONE
                mBinding.viewLine4.visibility = View.GONE
            }
            2 -> {
                mBinding.tvOptionLiftOn1.visibility = View.GONE
                mBinding.tvOptionRightOn3.visibility = View.GONE
                mBinding.viewLine1.visibility = View.GONE
                mBinding.viewLine4.visibility = View.GONE
            }
            else -> {}
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    private fun initListener() {
        mBinding.setListener(this)
        //监听输入框
        mBinding.edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //获取最新输入
                val sumVal = s.toString().toIntOrNull() ?: -1
                //判断值变化则更新
                if (sumVal != edtSum) {
                    edtSum = sumVal
                    sum()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Checking disables all six buttons and the field. Unchecking re-enables all six, even at
        // a bound, until the next sum() greys them again.
        mBinding.checkboxFollowRouter.setOnCheckedChangeListener { _, isChecked ->
            mBinding.tvOptionLiftOn1.isEnabled = !isChecked
            mBinding.tvOptionLiftOn2.isEnabled = !isChecked
            mBinding.tvOptionLiftOn3.isEnabled = !isChecked

            mBinding.tvOptionRightOn1.isEnabled = !isChecked
            mBinding.tvOptionRightOn2.isEnabled = !isChecked
            mBinding.tvOptionRightOn3.isEnabled = !isChecked

            mBinding.edt.isEnabled = !isChecked

            onCheckListener?.invoke(isChecked)

        }

    }

    /**
     * Clamps first, rewriting the field and moving the cursor to the end only when the value was
     * out of range, then sets which buttons are enabled. Example: max 100, value 95, tapping +10
     * gives 105, which is clamped to 100, so the plus buttons turn grey and the listener gets
     * "100".
     */
    private fun sum() {
        //最大值判断
        if (edtSum > max) {
            edtSum = max
            mBinding.edt.setText(edtSum.toString())
            mBinding.edt.setSelection(mBinding.edt.text.length)
        } else if (edtSum < min) {//最小值判断
            edtSum = min
            mBinding.edt.setText(edtSum.toString())
            mBinding.edt.setSelection(mBinding.edt.text.length)
        }
        // When max equals min, this branch wins, leaving the minus buttons enabled.
        if (edtSum == max) {
            onEnabled(mBinding.tvOptionLiftOn1, true)
            onEnabled(mBinding.tvOptionLiftOn2, true)
            onEnabled(mBinding.tvOptionLiftOn3, true)
            onEnabled(mBinding.tvOptionRightOn1, false)
            onEnabled(mBinding.tvOptionRightOn2, false)
            onEnabled(mBinding.tvOptionRightOn3, false)
        } else if (edtSum == min) {
            onEnabled(mBinding.tvOptionRightOn1, true)
            onEnabled(mBinding.tvOptionRightOn2, true)
            onEnabled(mBinding.tvOptionRightOn3, true)
            onEnabled(mBinding.tvOptionLiftOn1, false)
            onEnabled(mBinding.tvOptionLiftOn2, false)
            onEnabled(mBinding.tvOptionLiftOn3, false)
        } else {
            onEnabled(mBinding.tvOptionRightOn1, true)
            onEnabled(mBinding.tvOptionRightOn2, true)
            onEnabled(mBinding.tvOptionRightOn3, true)
            onEnabled(mBinding.tvOptionLiftOn1, true)
            onEnabled(mBinding.tvOptionLiftOn2, true)
            onEnabled(mBinding.tvOptionLiftOn3, true)
        }
        onChangeListener?.invoke(edtSum.toString())
    }


    /**
     * Colour shows whether a bound allows the step. When enabled, isEnabled still follows the
     * checkbox, so a button may be white yet stay disabled while the widget is locked.
     */
    private fun onEnabled(tv: TextView, enabled: Boolean) {
        if (!enabled) {
            tv.setTextColor(tv.getColor(R.color.gray))
            tv.isEnabled =  false
        } else {
            tv.setTextColor(tv.getColor(R.color.white))
            tv.isEnabled =  !mBinding.checkboxFollowRouter.isChecked
        }
    }

    fun setLiftTitle(title: String) {
        mBinding.titleLift.text = title
    }

    fun setRightTitle(title: String) {
        mBinding.titleRight.text = title
    }

    /**
     * edtSum is set before the text, so the watcher sees no change: the value is neither clamped
     * nor reported, and button states stay as they were.
     */
    fun setEdt(sum: Int) {
        edtSum = sum
        mBinding.edt.setText(edtSum.toString())
    }

    /**
     * Changing a bound re-clamps the current value at once and may report a new value.
     */
    fun setMaxValue(max: Int) {
        this.max = max
        sum()
    }
    fun setMinValue(min: Int) {
        this.min = min
        sum()
    }

    /**
     * edtSum changes before setText, so the watcher ignores the write, and sum() is then called
     * directly to clamp and report. An id not listed leaves the value unchanged but still reruns
     * sum().
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_option_lift_on1 -> edtSum -= on1
            R.id.tv_option_lift_on2 -> edtSum -= on2
            R.id.tv_option_lift_on3 -> edtSum -= on3
            R.id.tv_option_right_on1 -> edtSum += on3
            R.id.tv_option_right_on2 -> edtSum += on2
            R.id.tv_option_right_on3 -> edtSum += on1
        }
        mBinding.edt.setText(edtSum.toString())
        sum()
    }

    /**
     * The checkbox listener, which toggles the controls and calls onCheckListener, fires only if
     * this changes the current state.
     */
    fun isCheckbox(isCheckbox: Boolean) {
        mBinding.checkboxFollowRouter.isChecked = isCheckbox
    }


}
