/*
 * Resets the account password using an SMS verification code. initView sets up the title bar and
 * shows the stored account name from App.localUserInfo. createObserver drives the get-code button
 * from the view model's mCountDownTime LiveData. onClick checks the phone, code and password
 * fields before handing an RUserInfo to modifyPasswordMethod; it also toggles password visibility
 * and requests codes. The code button is disabled here when a request is sent and is enabled again
 * only when mCountDownTime publishes -1.
 */
package com.garrilia.aviation.ui.fragment.mineInfo

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentChangePasswordBinding
import com.garrilia.aviation.model.RUserInfo
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.MineInfoViewModel
import java.util.regex.Pattern

class ChangePasswordFragment:BaseFragment<MineInfoViewModel,FragmentChangePasswordBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.tbvTitle.run {
            setTvTitleText(R.string.change_password)
            setBackgroundColor(ContextCompat.getColor(context,R.color.color_174277))
            setTvLeftOnClickListener {
                findNavController().navigateUp()
            }
        }

        val localUserInfo = App.localUserInfo

        mViewBind.tvCountDetail.text=String.format("账户：%s",localUserInfo.mUserName)


        mViewBind.listener = this
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mCountDownTime.observe(viewLifecycleOwner) {
            // The lambda ignores its argument and rereads the LiveData; the non-null assertion
            // throws if a null value is ever posted.
            val time = mViewModel.mCountDownTime.value!!
            if (time == -1) {
                mViewBind.tvGetVerifyCode.isEnabled = true
                mViewBind.tvGetVerifyCode.text = resources.getText(R.string.get_verify_code)
            } else {
                mViewBind.tvGetVerifyCode.text = mViewModel.mCountDownTime.value.toString()
            }

        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.tv_confirm_change-> {
                val phoneNum = mViewBind.etPhone.text.toString()
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("亲 手机号不能为空呦")
                    return
                }
                if (!isValidPhoneNumber(phoneNum)) {
                    ToastUtils.showToast("亲 手机号格式不正确呦")
                    return
                }
                // The code and password are only checked for being non-empty; no length or
                // strength rule is applied before the request.
                if (TextUtils.isEmpty(mViewBind.etVerifyCode.text)){
                    ToastUtils.showToast("亲 验证码不能为空呦")
                    return
                }
                if (TextUtils.isEmpty(mViewBind.etPassword.text)){
                    ToastUtils.showToast("亲 密码不能为空呦")
                    return
                }

                val rUserInfo = RUserInfo(
                    mMobile = mViewBind.etPhone.text.toString(),
                    mPassword = mViewBind.etPassword.text.toString(),
                    mCheckCode = mViewBind.etVerifyCode.text.toString()
                )

                mViewModel.modifyPasswordMethod(rUserInfo)
            }
            R.id.iv_password -> {
                // The icon's selected state records visibility: selected means the password is
                // shown as plain text, unselected means its characters are masked.
                if (mViewBind.ivPassword.isSelected){
                    mViewBind.ivPassword.isSelected = false
                    mViewBind.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }else{
                    mViewBind.ivPassword.isSelected = true
                    mViewBind.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Places the cursor after the last character once the transformation method has
                // been swapped.
                mViewBind.etPassword.setSelection(mViewBind.etPassword.text.length)

            }

            R.id.tv_get_verify_code -> {
                val phoneNum = mViewBind.etPhone.text.toString()
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("亲 手机号不能为空呦")
                    return
                }
                if (!isValidPhoneNumber(phoneNum)) {
                    ToastUtils.showToast("亲 手机号格式不正确呦")
                    return
                }
                // Disabled before the request so that repeated taps cannot send several code
                // requests; only the -1 countdown value in createObserver enables it again.
                mViewBind.tvGetVerifyCode.isEnabled = false
                mViewModel.requestCheckCode(mViewBind.etPhone.text.toString())
            }
        }
    }

    private fun isValidPhoneNumber(content: String): Boolean {
        // Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits. Pattern.matches needs the whole string to match, so 13000000000 passes while
        // 12000000000 or a 10-digit number fails.
        val regex = "^(1[3-9]\\d{9}$)"
        return Pattern.matches(regex, content)
    }
}
