/*
 * Home screen for the drone app: it hooks the home tiles to one click handler, asks for runtime
 * permissions and reacts to three LiveData streams. initView sets up the tiles and starts the
 * permission check, initData asks for a version check, and createObserver turns drone connection
 * info, SDK registration results and app version info into UI changes. A successful registration
 * starts the product listeners and, five seconds later, sets up the UX preference and geoid
 * managers. Most tiles first pass through hasLogin, which opens the login screen instead when no
 * user is logged in.
 */
package com.garrilia.aviation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.offlinemap.OfflineMapActivity
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentMainBinding
import com.garrilia.aviation.ui.activity.AlbumActivity
import com.garrilia.aviation.ui.activity.FlightControlActivity
import com.garrilia.aviation.ui.activity.LoginActivity
import com.garrilia.aviation.ui.activity.MineInfoActivity
import com.garrilia.aviation.ui.activity.RecordActivity
import com.garrilia.aviation.ui.activity.RouteLibraryActivity
import com.garrilia.aviation.ui.activity.TaskActivity
import com.garrilia.aviation.ui.activity.TeamActivity
import com.garrilia.aviation.ui.dialog.AppUpdateDialog
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.globalViewModels
import com.garrilia.aviation.utils.isNeedUpdate
import com.garrilia.aviation.vm.MSDKManagerVM
import com.garrilia.aviation.vm.MainViewModel
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.utils.GeoidManager
import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.util.UxSharedPreferencesUtil
import dji.v5.utils.common.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 主界面
 */
class MainFragment : BaseFragment<BaseViewModel, FragmentMainBinding>() {

    /**
     * Scoped to the host activity, so sibling fragments share this instance and the product fields
     * it holds.
     */
    private val mMainViewModel: MainViewModel by activityViewModels()
    /**
     * Supplies lvRegisterState, whose result decides whether the product listeners are started.
     */
    private val mMSDKManagerVM: MSDKManagerVM by globalViewModels()

    /**
     * A denial relaunches the whole permission array once, and only while a denied permission may
     * still be asked for; a permanently denied one is answered at once without asking the user.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    )
    { if (it.any { items -> !items.value && shouldShowRequestPermissionRationale(items.key) }) {
            requestPermission()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.imgMainMap.addClickStretchEffect()
        mViewBind.imgMainMe.addClickStretchEffect()
        mViewBind.airRouteRecode.addClickStretchEffect()
        mViewBind.recodeView.addClickStretchEffect()
        mViewBind.photoAlbumView.addClickStretchEffect()
        mViewBind.groupView.addClickStretchEffect()
        mViewBind.taskView.addClickStretchEffect()
        mViewBind.tvGotoFlight.addClickStretchEffect()
        mViewBind.setOnClick(this@MainFragment)

        // Runs each time the view is created, and launches the request only when checkPermission
        // reports something is missing.
        checkPermissionAndRequest()
    }

    /**
     * Team visibility is set again on every resume rather than once in initView, so it follows the
     * current App.platformAppVer value.
     */
    override fun onResume() {
        super.onResume()
        //团队入口仅在应用版本为"1"时显示
        mViewBind.groupView.visibility = if (App.platformAppVer != "1") View.GONE else View.VISIBLE
    }

    override fun initData() {
        super.initData()
        //检查最新版本
        mMainViewModel.checkLatestVersionApp(false)
    }

    override fun createObserver() {
        //无人机连接信息
        mMainViewModel.mSDKInfo.observe(viewLifecycleOwner) {
            // An empty type name only hides the product label and leaves the other connection
            // views as they are.
            if (!TextUtils.isEmpty(it.productType.name)) {
                mViewBind.tvProductName.visibility = View.VISIBLE
                // The numeric type value is stored as a string; the route library click reads it
                // and treats an empty string as not connected.
                mMainViewModel.mProductType = it.productType.value().toString()
                mMainViewModel.mProductName = it.productType.name
                //本地缓存
                MMKVUtil.encode("product_type", it.productType.name)

                mViewBind.tvProductName.text = StringUtils.getResStr(
                    R.string.product_name,
                    it.productType.name
                )
                // UNKNOWN and UNRECOGNIZED count as disconnected. Any other type shows the green
                // indicator, enables the flight button, shows the route entry and calls
                // mMainViewModel.initData.
                when (it.productType) {
                    ProductType.UNKNOWN, ProductType.UNRECOGNIZED -> {
                        mViewBind.tvControl.text = getString(R.string.connect_no)
                        mViewBind.imgHint.setImageResource(R.drawable.shape_circle_connect_red)
                        mViewBind.tvProductName.visibility = View.GONE
                        mViewBind.imgControl.setImageResource(R.mipmap.ic_mian_controller)

                    }

                    else -> {
                        mViewBind.imgHint.setImageResource(R.drawable.shape_circle_connect_green)
                        mViewBind.tvControl.text = getString(R.string.connect_yes)
                        mViewBind.airRouteRecode.visibility = View.VISIBLE
                        mViewBind.tvProductName.visibility = View.VISIBLE
                        mViewBind.tvGotoFlight.isEnabled = true
                        mViewBind.imgControl.setImageResource(R.mipmap.ic_mian_aviation)
                        mMainViewModel.initData()
                    }
                }
            } else {
                mViewBind.tvProductName.visibility = View.GONE
            }
        }
        //是否注册成功
        mMSDKManagerVM.lvRegisterState.observe(this) {
            if (it.first) {
                //只在注册成功的时候尝试监听产品连接状态
                mMainViewModel.initListener()
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so if the fragment is destroyed
                    // during the 5000 ms wait, the three initializations never run.
                    delay(5000)
                    UxSharedPreferencesUtil.initialize(context)
                    GlobalPreferencesManager.initialize(DefaultGlobalPreferences(requireContext()))
                    GeoidManager.getInstance().init(context)
                }
            } else {
                ToastUtils.showToast("注册信息: ${it.second}")
            }
        }
        //版本更新
        mMainViewModel.mAppInfo.observe(viewLifecycleOwner) {
            if (isNeedUpdate(it.mVersion)) {
                // The tag lookup stops a second update dialog from being stacked when mAppInfo
                // emits again, for example after the view is recreated.
                val fragment = childFragmentManager.findFragmentByTag("AppUpdateDialog")
                if (fragment == null) {
                    val dialog = AppUpdateDialog(it.mVersion, it.mPath, it.mRemarks)
                    dialog.show(childFragmentManager, "AppUpdateDialog")
                }
            } else {
                // The "already latest" toast appears only when mIsAutoCheck is false, so an
                // automatic check stays silent when nothing is newer.
                if (!it.mIsAutoCheck) {
                    ToastUtils.showToast("当前已是最新版本")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //地图
            R.id.img_main_map -> {
                startActivity(Intent(requireContext(), OfflineMapActivity::class.java))
            }
            //个人中心
            R.id.img_main_me -> {
                if (!hasLogin()) return
                MineInfoActivity.start(requireActivity())
            }
            //团队
            R.id.group_view -> {
                if (!hasLogin()) return
                // Only accounts whose mMemberParentUid is 0 can open the team screen.
                if (App.localUserInfo.mMemberParentUid != 0) {
                    ToastUtils.showToast("子账号不能进入团队")
                    return
                }
                TeamActivity.start(requireActivity())
            }
            //记录
            R.id.recode_view -> {
                if (!hasLogin()) return
                // Compares the label's displayed text with the raw type names, even though that
                // text is built from R.string.product_name.
                if (mViewBind.tvProductName.text == "UNKNOWN" || mViewBind.tvProductName.text == "UNRECOGNIZED") {
                    ToastUtils.showToast("未连接无人机")
                    return
                }
                RecordActivity.start(requireActivity())
            }
            //照片空间
            R.id.photo_album_view -> {
                if (!hasLogin()) return
                AlbumActivity.start(requireActivity())
            }
            //任务
            R.id.task_view -> {
                if (!hasLogin()) return
                // Blocked exactly when platformAppVer is "1", which is the reverse of the team
                // tile, shown only for "1".
                if (App.platformAppVer == "1") {
                    ToastUtils.showToast("无此功能")
                    return
                }

                TaskActivity.start(requireActivity())
            }
            R.id.tv_goto_flight -> {//前往飞控页面
                if (!hasLogin()) return
                FlightControlActivity.open(requireActivity(), "")
            }
            //航线库
            R.id.air_route_recode -> {
                if (!hasLogin()) return
                // Empty until the connection observer has received product info with a non-empty
                // type name.
                val productId = mMainViewModel.mProductType
                if (productId.isEmpty()) {
                    ToastUtils.showToast("未连接无人机")
                    return
                }
                RouteLibraryActivity.open(requireActivity(), productId)
            }
        }
    }

    /**
     * Opening LoginActivity happens here as a side effect, so callers only need to return when the
     * result is false.
     */
    private fun hasLogin(): Boolean {
        val hasLogin = App.localUserInfo.isLoginSuccess()
        if (!hasLogin) {
            LoginActivity.open(requireActivity())
        }
        return hasLogin
    }

    /**
     * The launcher is skipped entirely when the view model reports that every permission is
     * already granted.
     */
    private fun checkPermissionAndRequest() {
        if (!mMainViewModel.checkPermission()) {
            requestPermissionLauncher.launch(mMainViewModel.permissionArray.toTypedArray())
        }
    }

    /**
     * Launches with no grant check, because the launcher callback calls it only after a denial
     * that can still be asked for again.
     */
    private fun requestPermission() {
        requestPermissionLauncher.launch(mMainViewModel.permissionArray.toTypedArray())
    }
}
