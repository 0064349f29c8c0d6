/*
 * Shows the signed-in user's account screen: name, phone, cache size and app version, with entries
 * to edit details, log out, clear the cache and check for updates. initView styles the bars, fills
 * the static labels and passes this fragment to setListener, so clicks on the bound views reach
 * onClick. initData asks the view model for user info, and onClick can ask it for a version check.
 * Both results come back through LiveData observers registered in createObserver, which write them
 * into the same binding.
 */
package com.garrilia.aviation.ui.fragment.mineInfo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.App
import com.garrilia.aviation.BuildConfig
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentMineInfoBinding
import com.garrilia.aviation.model.UserInfoR
import com.garrilia.aviation.ui.activity.LoginActivity
import com.garrilia.aviation.ui.dialog.AppUpdateDialog
import com.garrilia.aviation.ui.dialog.ConfirmDialog
import com.garrilia.aviation.utils.CacheDataUtil
import com.garrilia.aviation.utils.ImmersiveModeUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.isNeedUpdate
import com.garrilia.aviation.vm.MineInfoViewModel

class MineInfoFragment : BaseFragment<MineInfoViewModel, FragmentMineInfoBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersiveModeUtil.setStatusBarBgColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.color_3a3e42)
        )
        mViewBind.apply {
            tbvTitle.setTvTitleText(R.string.mine_info)
            tbvTitle.setBackgroundColor(ContextCompat.getColor(tbvTitle.context, R.color.color_174277))
            flUseName.addClickStretchEffect()
            flUsePhone.addClickStretchEffect()
            flChangePassword.addClickStretchEffect()
            flClearCache.addClickStretchEffect()
            flCurrentVersion.addClickStretchEffect()
            // The cache size is read once here and is refreshed only after the clear-cache dialog
            // is confirmed in onClick.
            tvCahceSize.text = CacheDataUtil.getTotalCacheSize(requireContext())
            tvCurrentVersion.text = "更新版本: V${BuildConfig.VERSION_NAME}"
            setListener(this@MineInfoFragment)


        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mUserInfo.observe(viewLifecycleOwner) {
            // The shown name comes from mNickName when App.platformAppVer is "1", and from
            // mUserName for any other value.
            if (App.platformAppVer == "1") {
                mViewBind.tvUseName.text = it.mNickName
            } else {
                mViewBind.tvUseName.text = it.mUserName
            }

            mViewBind.tvUsePhone.text = it.mMobile
        }

        // This observer serves every version check, including the one started from the
        // fl_current_version click.
        mViewModel.mAppInfo.observe(viewLifecycleOwner) {
            if (isNeedUpdate(it.mVersion)) {
                // The tag lookup stops a second update dialog from stacking on one already showing
                // if mAppInfo emits again.
                if (childFragmentManager.findFragmentByTag("AppUpdateDialog") == null) {
                    AppUpdateDialog(it.mVersion, it.mPath, it.mRemarks).show(
                        childFragmentManager,
                        "AppUpdateDialog"
                    )
                }
            } else {
                // A result flagged as an automatic check stays silent, so only other checks show
                // the up-to-date toast.
                if (!it.mIsAutoCheck) {
                    ToastUtils.showToast("当前已是最新版本")
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The reply arrives through the mUserInfo observer registered in createObserver, not as a
        // return value.
        mViewModel.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_use_name -> {
                findNavController().navigate(R.id.action_mineInfoFragment_to_changeNickFragment)
            }

            R.id.fl_use_phone -> {
                // Phone and password changes navigate only when App.platformAppVer is "1". For any
                // other value the user gets a toast, and the early return skips navigation.
                if (App.platformAppVer != "1") {
                    ToastUtils.showToast("请在其他平台修改")
                    return
                }
                findNavController().navigate(R.id.action_mineInfoFragment_to_changePhoneFragment)
            }

            R.id.fl_change_password -> {
                if (App.platformAppVer != "1") {
                    ToastUtils.showToast("请在其他平台修改")
                    return
                }
                findNavController().navigate(R.id.action_mineInfoFragment_to_changePasswordFragment)

            }

            R.id.tv_exit_login -> {
                // Logging out replaces the stored user info with an empty UserInfoR and clears the
                // token before LoginActivity opens. Finishing the host activity keeps Back from
                // returning to this screen.
                App.localUserInfo.updateCommonInfo(UserInfoR())
                App.localUserInfo.updateToken("")
                LoginActivity.open(requireActivity())
                requireActivity().finish()

            }

            R.id.fl_clear_cache -> {
                ConfirmDialog(
                    "确定要清理缓存", "取消", "确定"
                ).apply {
                    // The cache is cleared only on the right-hand (confirm) button. The size label
                    // is then recomputed, so it shows whatever remains.
                    setRightViewListener {
                        CacheDataUtil.clearAllCache(requireContext())
                        mViewBind.tvCahceSize.text =
                            CacheDataUtil.getTotalCacheSize(requireContext())

                    }

                    show(this@MineInfoFragment.childFragmentManager, "ConfirmDialog")

                }

            }

            R.id.fl_current_version -> {
                // The result is delivered through the mAppInfo observer above.
                mViewModel.checkLatestVersionApp(false)
            }


        }


    }


}
