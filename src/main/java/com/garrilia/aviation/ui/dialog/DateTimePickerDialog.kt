/*
 * Shows a centered date dialog whose confirm button reads the year, month and day from the dpDate
 * picker. It passes them to the constructor callback as an unpadded "year-month-day" string, then
 * dismisses. initView seeds three NumberPicker wheels from the current calendar date. It also
 * hides divider lines by reflection, both on those wheels and on the spinners inside dpDate.
 * Clicks reach onClick because initListener sets the binding's listener to this dialog.
 */
package com.garrilia.aviation.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogDateTimePickerBinding
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.sp2px
import java.util.Calendar
import java.util.Date

/**
 * mConfirmTimeTask receives the date string once per confirm click, just before the dialog
 * dismisses.
 */
class DateTimePickerDialog(private var mConfirmTimeTask: (String) -> Unit) :
    BaseBindingDialog<DialogDateTimePickerBinding>() {

    private val mTimePicker: TimePickerView by lazy {
        TimePickerBuilder(requireContext()) { _, _ -> dismiss() }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .isDialog(false)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setContentTextSize(sp2px(5f).toInt())
            .setTitleSize(sp2px(15f).toInt())
            .setTitleColor(R.color.color_2F95FB)
            .setSubCalSize(sp2px(5f).toInt())
            .setDecorView(mBinding.root as ViewGroup)
            .setCancelColor(R.color.color_666666)
            .addOnCancelClickListener { dismiss() }
            .setGravity(Gravity.BOTTOM)
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_date_time_picker
    }

    override fun initData() {
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.apply {
            // The window has a fixed size of 300 by 200 dp and is centered on screen.
            width = dp2px(300f).toInt()
            height = dp2px(200f).toInt()
            gravity = Gravity.CENTER
        }
        window.attributes = lp
    }

    override fun initListener() {
        super.initListener()
        mBinding.listener = this
    }

    override fun initView() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        mBinding.numberPickerYear.apply {
            // The year wheel spans five years either side of the current year and wraps, so
            // scrolling past year + 5 comes back to year - 5.
            minValue = year - 5
            maxValue = year + 5
            value = year
            wrapSelectorWheel = true
        }
        mBinding.numberPickerMonth.apply {
            minValue = 1
            maxValue = 12
            // Calendar.MONTH is zero-based, so adding 1 maps January's 0 to wheel value 1.
            value = calendar[Calendar.MONTH] + 1
            wrapSelectorWheel = false
        }
        mBinding.numberPickerDate.apply {
            minValue = 1
            // The upper bound is the length of the month current when the dialog opens, for
            // example 30 in April.
            maxValue = calendar.getActualMaximum(Calendar.DATE)
            value = calendar[Calendar.DATE]
            wrapSelectorWheel = false
        }

        mBinding.numberPickerYear.setNumberPickerDividerColor()
        mBinding.numberPickerMonth.setNumberPickerDividerColor()
        mBinding.numberPickerDate.setNumberPickerDividerColor()
        mBinding.newDateTime.apply {
            setDisplayType(intArrayOf(0, 1, 2))
            setDividerColor(
                ContextCompat.getColor(
                    requireContext(),
                    dji.v5.ux.R.color.uxsdk_transparent
                )
            )
        }
        // This runs last, after the binding is inflated, because dividerLineHide walks dpDate's
        // child views.
        dividerLineHide()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_button_cancel -> {
                dismiss()
            }
            R.id.tv_button_confirm -> {
                // DatePicker.month is zero-based like Calendar, hence the +1. Parts are not
                // zero-padded, so month index 2 and day 5 end in "-3-5".
                val date =
                    mBinding.dpDate.year.toString() + "-" + (mBinding.dpDate.month + 1) + "-" + mBinding.dpDate.dayOfMonth
                mConfirmTimeTask.invoke(date)
                dismiss()
            }
        }
    }

    /**
     * Treats the argument as epoch milliseconds, whatever its name says, and formats it like the
     * confirm button: year-month-day without padding.
     */
    fun transformSecond(second: Long): String {
        var dateTime = ""
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = second

        dateTime =
            calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DATE]
        return dateTime
    }

    /**
     * 设置滚动条选中颜色
     */
    private fun NumberPicker.setNumberPickerDividerColor() {
        // Reflection reaches NumberPicker's private mSelectionDivider drawable. A transparent
        // ColorDrawable in its place hides the lines around the selected row. If no field matches,
        // nothing changes, and an IllegalAccessException is only printed.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    pf[this] =
                        ColorDrawable(resources.getColor(dji.v5.ux.R.color.uxsdk_transparent))
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * 隐藏日期选择器各滚轮的分割线
     */
    fun dividerLineHide() {
        val dpDate = mBinding.dpDate
        // Assumes dpDate shows spinners nested as a LinearLayout inside a LinearLayout at child
        // index 0. Any other hierarchy makes these casts throw ClassCastException.
        val mSpinners: LinearLayout =
            (dpDate.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout

        for (i in 0 until mSpinners.childCount) {

            // Only NumberPicker children get the transparent divider; other children are skipped.
            if (mSpinners.getChildAt(i) is NumberPicker) {
                val mNumberPicker = mSpinners.getChildAt(i) as NumberPicker
                for (numberPickerField in NumberPicker::class.java.declaredFields) {
                    if (numberPickerField.name == "mSelectionDivider") {
                        numberPickerField.isAccessible = true
                        val drawable =
                            ColorDrawable(
                                ContextCompat.getColor(
                                    requireContext(), dji.v5.ux.R.color.uxsdk_transparent
                                )
                            )
                        try {
                            numberPickerField[mNumberPicker] = drawable
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                    // Invalidating forces a redraw, so the swapped drawable shows at once.
                    mNumberPicker.invalidate()
                }
            }
        }
    }
}
