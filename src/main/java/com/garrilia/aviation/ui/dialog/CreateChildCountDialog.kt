/*
 * Collects a user name, nickname, password and password confirmation for a new child account,
 * checks that none is empty and passes them to TeamViewModel.createChildAccount. The window has a
 * fixed 337×270 dp size with rounded corners. Two eye icons switch each password field between
 * hidden and plain text, tracking the state in the icon's selected flag. The right callback runs
 * from the view model's completion block. The left callback runs both on the cancel button and
 * every time the dialog stops.
 */
package com.garrilia.aviation.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogCreateChildCountBinding
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.switchNavigationBar
import com.garrilia.aviation.vm.TeamViewModel

class CreateChildCountDialog : BaseBindingDialog<DialogCreateChildCountBinding>() {

    private var mLeftViewRunTask: () -> Unit = {}
    private var mRightViewRunTask: () -> Unit = {}

    /**
     * Scoped to this dialog fragment and created only on the first confirm tap that passes
     * validation.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[TeamViewModel::class.java]
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_create_child_count
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initStyle() {
        //set dialog style：STYLE_NO_FRAME可以出来个没有边框的dialog
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    //animation 进出场动画
    override fun initWindow(animation: Int) {
        dialog!!.window!!.run {
            decorView.clipViewRoundRect(10f.dp2px())
            val layoutParams = this.attributes
            // Fixed dp size converted to pixels, independent of screen size and orientation,
            // unlike the sizing in ConfirmDialog.
            layoutParams.width = 337f.dp2px().toInt()
            layoutParams.height = 270f.dp2px().toInt()
            layoutParams.windowAnimations = animation
            attributes = layoutParams
        }
        isCancelable = true
    }

    override fun initListener() {
        mBinding.listener = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun onActivityCreatedSwitchNavigation(dialog:CreateChildCountDialog ,visibility:Int){
        if (visibility == 0) {
            dialog.dialog!!.window!!.switchNavigationBar(false)
        }
    }

    private fun onActivityCreatedSetFlags(dialog: CreateChildCountDialog) {
        dialog.dialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_left_cancel -> {
                mLeftViewRunTask()
                dismiss()
            }
            R.id.tv_right_confirm -> {
                // Fields are checked in the order user name, nickname, password, confirmation, and
                // only the first empty one is reported by toast. The view model is called only
                // when all four hold text. Whether password and confirmation match is not checked
                // here; both are passed on.
                if (TextUtils.isEmpty(mBinding.etUserName.text)){
                    ToastUtils.showToast("亲 用户名不能为空呦")
                }else if (TextUtils.isEmpty(mBinding.etNickname.text)){
                    ToastUtils.showToast("亲 昵称不能为空呦")
                }else if (TextUtils.isEmpty(mBinding.etAccountPassword.text)){
                    ToastUtils.showToast("亲 密码不能为空呦")
                }else if (TextUtils.isEmpty(mBinding.etAccountPasswordConfirm.text)){
                    ToastUtils.showToast("亲 确认密码不能为空呦")
                }else{
                    // Arguments go in the order user name, password, confirmation, nickname, which
                    // differs from the check order above. The trailing block runs the right
                    // callback, shows a toast and dismisses, and it runs only if the view model
                    // invokes it.
                    mViewModel.createChildAccount( mBinding.etUserName.text.toString(), mBinding.etAccountPassword.text.toString(), mBinding.etAccountPasswordConfirm.text.toString(), mBinding.etNickname.text.toString() ){
                        mRightViewRunTask()
                        ToastUtils.showToast("子账号创建成功")
                        dismiss()
                    }
                }



            }
            R.id.iv_password_visibility -> {
                // Selected means the password is shown; a tap switches to the opposite
                // transformation and flips the flag.
                if (mBinding.ivPasswordVisibility.isSelected) {
                    mBinding.etAccountPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    mBinding.ivPasswordVisibility.isSelected = false
                } else {
                    mBinding.etAccountPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    mBinding.ivPasswordVisibility.isSelected = true
                }
                // Changing the transformation method moves the cursor, so it is put back after the
                // last character.
                mBinding.etAccountPassword.setSelection(mBinding.etAccountPassword.text.length)

            }
            R.id.iv_password_visibility_confirm -> {
                if (mBinding.ivPasswordVisibilityConfirm.isSelected) {
                    mBinding.etAccountPasswordConfirm.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    mBinding.ivPasswordVisibilityConfirm.isSelected = false
                } else {
                    mBinding.etAccountPasswordConfirm.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    mBinding.ivPasswordVisibilityConfirm.isSelected = true
                }
                mBinding.etAccountPasswordConfirm.setSelection(mBinding.etAccountPasswordConfirm.text.length)

            }
            else -> {

            }
        }
    }

    fun setLeftViewListener(task: () -> Unit) {
        mLeftViewRunTask = task
    }

    fun setRightViewListener(task: () -> Unit) {
        mRightViewRunTask = task
    }

    /**
     * Runs the left callback on every stop, so it also fires when either button's dismiss stops
     * the dialog. A cancel tap therefore reaches it once in onClick and again here.
     */
    override fun onStop() {
        super.onStop()
        mLeftViewRunTask()
    }
}
