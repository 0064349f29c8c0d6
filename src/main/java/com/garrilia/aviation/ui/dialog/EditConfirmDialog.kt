/*
 * Asks for a line of text under a caller-set title. Confirm rejects empty input with a toast and
 * keeps the dialog open; otherwise it passes the text to the right-view callback and dismisses.
 * The left-view callback runs from onStop, so it fires whenever the dialog stops: after cancel,
 * after confirm or after an outside tap. setTitle must be called before the view is built, since
 * only initView reads the title.
 */
package com.garrilia.aviation.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogEditConfirmBinding
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.getScreenSize
import com.garrilia.aviation.utils.switchNavigationBar

class EditConfirmDialog : BaseBindingDialog<DialogEditConfirmBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_confirm
    }

    override fun initData() {

    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        val window = dialog!!.window
        // Rounds the window corners with a 10 dp radius.
        window!!.decorView.clipViewRoundRect(dp2px(10f))
        val lp = window.attributes
        getScreenSize()
        lp.width = dp2px(280f).toInt()
        lp.height = dp2px(172f).toInt()
        lp.windowAnimations = animation
        window.attributes = lp
        // Back press and outside touch can dismiss the dialog, which still leads to onStop and the
        // left callback.
        isCancelable = true
    }

    /**
     * Placeholder title shown when setTitle is not called before the view is built.
     */
    private var title = "标题"

    fun setTitle(title: String) {
        this.title = title
    }

    override fun initView() {
        mBinding.tvEditTitle.text = title
    }


    override fun initListener() {
        // Routes the layout's click bindings to onClick.
        mBinding.listener = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun onVisibilityChanged(dialog: EditConfirmDialog , visibility: Int) {
        if ( visibility == View.SYSTEM_UI_FLAG_VISIBLE ) {
            switchNavigationBar(dialog.dialog!!.window!!, false)
        }
    }

    private fun fixWindowFlags(dialog: EditConfirmDialog) {
        dialog.dialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_left_cancel -> {
                dismiss()
            }
            R.id.tv_right_confirm -> {
                val content = mBinding.etInfo.text.toString()
                // TextUtils.isEmpty rejects only zero-length text, so whitespace-only input still
                // passes.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast("输入内容不能为空")
                    return
                }
                mRightViewRunTask?.invoke(content)
                dismiss()
            }
        }
    }

    private var mLeftViewRunTask: () -> Unit = {}

    fun setLeftViewListener(task: () -> Unit) {
        mLeftViewRunTask = task
    }

    private var mRightViewRunTask: ((String) -> Unit)? = {}

    fun setRightViewListener(task: (content: String) -> Unit) {
        mRightViewRunTask = task
    }

    override fun onStop() {
        super.onStop()
        mLeftViewRunTask.invoke()
    }
}
