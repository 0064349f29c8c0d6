/*
 * Edits a child account's nickname. initView fills the field from the account stored in the
 * fragment arguments, and confirm sends the new nickname through TeamViewModel.updateChildAccount.
 * The dialog stays open until that call's completion block runs; the block shows a toast, invokes
 * the right-view callback and dismisses. The left-view callback runs from onStop, so it fires on
 * every stop, not only on cancel.
 */
package com.garrilia.aviation.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogEditNickNameBinding
import com.garrilia.aviation.model.ChildAccount
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.switchNavigationBar
import com.garrilia.aviation.vm.TeamViewModel

class EditNickNameDialog() :
    BaseBindingDialog<DialogEditNickNameBinding>() {

    /**
     * The account travels in the arguments, so a dialog the system recreates through the empty
     * constructor edits the same account.
     */
    constructor(childAccount: ChildAccount) : this() {
        arguments = bundleOf("childAccount" to childAccount)
    }

    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException if
     * the dialog was built with the empty constructor and no arguments were set.
     */
    val childAccount get() = requireArguments().getSerializable("childAccount") as ChildAccount

    private val mViewModel by lazy {
        // Lazy, so the ViewModel is created only on the first confirm with a non-empty nickname,
        // when the fragment is attached. It is scoped to this dialog.
        ViewModelProvider(this)[TeamViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_nick_name
    }

    override fun initData() {
    }

    override fun initStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        val window = dialog!!.window
        window!!.decorView.clipViewRoundRect(dp2px(10f))
        val lp = window.attributes
        lp.width = dp2px(280f).toInt()
        lp.height = dp2px(172f).toInt()
        lp.windowAnimations = animation
        window.attributes = lp
        // Back press and outside touch can dismiss the dialog, which still triggers onStop and the
        // left callback.
        isCancelable = true
    }

    override fun initView() {
        mBinding.etNickName.setText(childAccount.mNickName)
    }

    override fun initListener() {
        mBinding.listener = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun onVisibilityChanged(dialog: EditNickNameDialog, visibility: Int) {
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            switchNavigationBar(dialog.dialog!!.window!!, false)
        }
    }

    private fun fixWindowFlags(dialog: EditNickNameDialog) {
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
                // An empty field only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(mBinding.etNickName.text)) {
                    ToastUtils.showToast("昵称不能为空")
                } else {
                    // Passes the account's user name, the edited text as the new nickname, and
                    // empty strings for the remaining three parameters.
                    mViewModel.updateChildAccount(
                        childAccount.mUserName,
                        mBinding.etNickName.text.toString(), "", "", ""
                    ) {
                        ToastUtils.showToast("昵称修改成功")
                        mRightViewRunTask.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

    private var mLeftViewRunTask: () -> Unit = {}

    fun setLeftViewListener(task: () -> Unit) {
        mLeftViewRunTask = task
    }

    private var mRightViewRunTask: () -> Unit = {}

    fun setRightViewListener(task: () -> Unit) {
        mRightViewRunTask = task
    }

    override fun onStop() {
        super.onStop()
        mLeftViewRunTask.invoke()
    }
}
