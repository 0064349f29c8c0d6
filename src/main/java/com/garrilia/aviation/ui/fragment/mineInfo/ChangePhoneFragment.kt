/*
 * Changes the account's mobile number after confirming it with a verification code. onClick sends
 * both buttons through checkValid. Requesting a code checks only the phone number. Confirming also
 * requires a code and then passes an RChangeMobile to changeMobileMethod. The code button is
 * disabled when a request is made; createObserver enables it again when mCountDownTime reaches -1
 * and otherwise shows the remaining count.
 */
package com.garrilia.aviation.ui.fragment.mineInfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentChangePhoneBinding
import com.garrilia.aviation.model.RChangeMobile
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.MineInfoViewModel
import java.util.regex.Pattern

class ChangePhoneFragment:BaseFragment<MineInfoViewModel,FragmentChangePhoneBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.tbvTitle.run {
            setTvTitleText(R.string.change_phone)
            setBackgroundColor(ContextCompat.getColor(context,R.color.color_174277))
            setTvLeftOnClickListener {
                findNavController().navigateUp()
            }
        }

        mViewBind.tvConfirmChange.addClickStretchEffect()

        mViewBind.listener = this
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mCountDownTime.observe(viewLifecycleOwner) {
            // The non-null assertion throws if the LiveData ever holds null; -1 is the value that
            // ends the countdown and restores the button label.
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
            R.id.tv_get_verify_code-> {

                if (checkValid(false)){
                    // The tapped view is the code button itself, so this keeps it disabled until
                    // the countdown reports -1.
                    view?.isEnabled = false
                    mViewModel.requestCheckCode(mViewBind.etPhone.text.toString())
                }

            }

            R.id.tv_confirm_change-> {
                if (checkValid()){
                    val changeMobile = RChangeMobile(mMobile = mViewBind.etPhone.text.toString(), mCode = mViewBind.etVerifyCode.text.toString())
                    mViewModel.changeMobileMethod(changeMobile)
                }
            }
        }
    }

    /**
     * Returns false at the first rule that fails, after showing that rule's toast, so each tap
     * gives at most one message. With checkAll false the code is read but not checked, so a valid
     * phone with an empty code still passes for the get-code button.
     */
    private fun checkValid(checkAll: Boolean = true):Boolean{
        val phoneNum = mViewBind.etPhone.text.toString()
        val verifyCode = mViewBind.etVerifyCode.text.toString()

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast("亲 手机号不能为空呦")
            return false
        }

        if (!isValidPhoneNumber(phoneNum)) {
            ToastUtils.showToast("亲 手机号格式不正确呦")
            return false
        }

        if (checkAll){
            if (TextUtils.isEmpty(verifyCode)){
                ToastUtils.showToast("亲 验证码不能为空呦")
                return false
            }


        }
        return true

    }
    /**
     * Uses the same rule as the password screen: a leading 1, a second digit from 3 to 9, then
     * nine digits, with the whole string required to match.
     */
    private fun isValidPhoneNumber(content: String): Boolean {
        val regex = "^(1[3-9]\\d{9}$)"
        return Pattern.matches(regex, content)
    }
}
