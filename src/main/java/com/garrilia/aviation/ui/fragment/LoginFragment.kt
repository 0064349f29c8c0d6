/*
 * Login screen that checks that the account and password fields are not empty. It then asks the
 * activity-scoped LoginViewModel to log in, and on success it shows a toast and finishes the host
 * activity. It also holds a service-type selector whose choice is stored under the "serviceType"
 * key and copied into App.platformAppVer, which other screens read.
 */
package com.garrilia.aviation.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentLoginBinding
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.LoginViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginFragment : BaseFragment<BaseViewModel, FragmentLoginBinding>() {

    private val mLoginViewModel: LoginViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.onClick = this@LoginFragment

        mViewBind.tvLogin.addClickStretchEffect()
        // With no stored value "1" is used, and a stored value that does not parse as an integer
        // also falls back to index 1.
        val platformAppVer = MMKVUtil.decodeString("serviceType") ?: "1"
        mViewBind.dswServiceType.select(platformAppVer.toIntOrNull() ?: 1)
        // Each selection updates both the in-memory App.platformAppVer and the persisted key, so
        // the choice is restored the next time this screen opens.
        mViewBind.dswServiceType.addOnItemSelectedListener({
            App.platformAppVer = it.toString()
            MMKVUtil.encode("serviceType", it.toString())
        })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_login) {
            if (checkValid()) {
                mLoginViewModel.requestLoginMyPlatform(
                    mViewBind.etAccountNumber.text.toString(),
                    mViewBind.etAccountPassword.text.toString()
                ) {
                    ToastUtils.showToast("登录成功")
                    requireActivity().finish()
                }
            }
        }
    }


    /**
     * The account is checked first, so with both fields empty only the account message is shown.
     */
    private fun checkValid(): Boolean {
        if (TextUtils.isEmpty(mViewBind.etAccountNumber.text)) {
            ToastUtils.showToast("亲 账号不能为空呦")
            return false
        }
        if (TextUtils.isEmpty(mViewBind.etAccountPassword.text)) {
            ToastUtils.showToast("亲 密码不能为空呦")
            return false
        }
        return true
    }


}
