/*
 * Lets the user edit their nickname. initView sets up the title bar with a back action, prefills
 * the text field from the view model's current user info, and makes this fragment the layout's
 * click listener. On the confirm button, onClick checks the platform value and that the field is
 * not empty. It then passes an UpdateUserInfo built from the field text to the view model.
 */
package com.garrilia.aviation.ui.fragment.mineInfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentChangeNickBinding
import com.garrilia.aviation.model.UpdateUserInfo
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.MineInfoViewModel

class ChangeNickFragment:BaseFragment<MineInfoViewModel,FragmentChangeNickBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.tbvTitle.run {
            setTvTitleText(R.string.change_nick)
            setBackgroundColor(ContextCompat.getColor(context,R.color.color_174277))
            setTvLeftOnClickListener {
                findNavController().navigateUp()
            }
        }

        // If mUserInfo holds no value yet, the safe call yields null and the field starts out
        // empty.
        mViewBind.etNickName.setText(mViewModel.mUserInfo.value?.mNickName)

        mViewBind.listener = this
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_confirm_change-> {

                // Nickname can only be changed when running on platform "1"
                if (App.platformAppVer != "1"){
                    ToastUtils.showToast("请在其他平台修改")
                    return
                }

                // TextUtils.isEmpty only rejects zero-length text, so a nickname made only of
                // spaces passes this check and is sent unchanged.
                if (TextUtils.isEmpty(mViewBind.etNickName.text)){
                    ToastUtils.showToast("昵称不能为空")
                    return
                }

                val updateUserInfo = UpdateUserInfo(
                    mViewBind.etNickName.text.toString()
                )
                mViewModel.updateNickName(updateUserInfo)

            }
        }
    }
}
