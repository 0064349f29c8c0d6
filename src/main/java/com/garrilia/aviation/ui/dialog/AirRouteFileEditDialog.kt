/*
 * Collects one line of text in a fixed-size rounded dialog whose heading comes from setTitle.
 * Confirm rejects empty input with a toast. Otherwise it hands the text to the right listener and
 * dismisses, while cancel only dismisses. The left listener is not tied to the cancel button: it
 * runs from onStop, so it fires after either button closes the dialog.
 */
package com.garrilia.aviation.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogEditAirFileConfirmBinding
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px

/**
 * 编辑对话框
 */
class AirRouteFileEditDialog : BaseBindingDialog<DialogEditAirFileConfirmBinding>() {

    /**
     * Must be set before the view is built, because initView copies it into the heading only once.
     */
    private var title = "标题"
    override fun getLayoutId(): Int = R.layout.dialog_edit_air_file_confirm

    fun setTitle(title: String) {
        this.title = title
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        dialog!!.run {
            val window = window!!
            val viewGroup = window.decorView

            viewGroup.clipViewRoundRect(10f.dp2px())

            val attributes = window.attributes
            attributes.width = 280f.dp2px().toInt()
            attributes.height = 172f.dp2px().toInt()
            attributes.windowAnimations = animation
            window.attributes = attributes

            isCancelable = true
        }
    }

    override fun initView() {
        mBinding.tvEditTitle.text = title
    }

    override fun initListener() {
        mBinding.listener = this
    }

    override fun initData() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_left_cancel) {
            dismiss()
        } else if (id == R.id.tv_right_confirm) {
            val s = mBinding.etInfo.text.toString()
            // Only a zero-length string is refused. Input made of spaces, such as "  ", passes
            // through unchanged to the right listener.
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showToast("输入内容不能为空")
                return
            }
            mRightViewRunTask?.invoke(s)
            dismiss()
        }
    }

    private var mLeftViewRunTask: () -> Unit = {}

    fun setLeftViewListener(task: () -> Unit) {
        mLeftViewRunTask = task
    }

    private var mRightViewRunTask: ((String) -> Unit) = {}

    fun setRightViewListener(task: (String) -> Unit) {
        mRightViewRunTask = task
    }

    /**
     * Runs the left listener on every stop. That includes dismissal by confirm, cancel or back
     * press, and also the host going to the background while the dialog is showing.
     */
    override fun onStop() {
        super.onStop()
        mLeftViewRunTask()
    }
}
