/*
 * A calendar dialog that passes the chosen day as a string to mConfirmTimeTask and then closes.
 * The callback starts as a no-op, so it must be set through confirmTimeTaskInfo or the property
 * before a day is picked.
 */
package com.garrilia.aviation.ui.dialog

import android.view.ViewGroup
import android.view.WindowManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogSelectTimeBinding
import com.garrilia.aviation.utils.dp2px

class SelectTimeDialog : BaseBindingDialog<DialogSelectTimeBinding>() {
    var mConfirmTimeTask: (String) -> Unit = {}
    override fun getLayoutId(): Int = R.layout.dialog_select_time

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        mBinding.listener = this
        // CalendarView months are zero-based, hence the +1; there is no zero padding, so month 2
        // and day 5 give "<year>-3-5".
        mBinding.calSelectTime.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val string = "$year-${month + 1}-$dayOfMonth"
            mConfirmTimeTask.invoke(string)
            // Closes on the first change of selection, so only one date is ever reported per
            // showing.
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
    }

    fun confirmTimeTaskInfo(task: (String) -> Unit) {
        mConfirmTimeTask = task
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        // The base setup runs first, and the fields set below override it.
        super.initWindow(animation)
        val window = dialog!!.window
        val lp: WindowManager.LayoutParams = window!!.attributes
        // Shifts the window 220 dp along x with no y shift and sizes it to its content.
        lp.x = dp2px(220f).toInt()
        lp.y = dp2px(0f).toInt()
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.windowAnimations = animation
        window.attributes = lp
    }
}
