/*
 * Shows a ViewPager2 with two settings pages and a TabLayout whose tab icons come from tabIconView
 * by position. initView builds the page list first, then hands it to the pager adapter, then links
 * tabs and pages through TabLayoutMediator. Last, it listens for page changes, so moving to page 0
 * or 1 also switches the camera mode through the view model.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentCameraMenuBinding
import com.garrilia.aviation.ui.adapter.CameraMenuFragmentPagerAdapter
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.vm.PictureSettingVM
import com.google.android.material.tabs.TabLayoutMediator
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.v5.ux.core.ui.setting.data.MenuBean

class CameraMenuFragment : BaseFragment<PictureSettingVM, FragmentCameraMenuBinding>() {

    private val menus = ArrayList<MenuBean>()
    /**
     * Pages in display order. A page's index here is also its tab position and the position
     * handled in onPageSelected. The mediator reads tabIconView by that same position, so adding a
     * page needs a matching icon entry.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private lateinit var mAdapter: CameraMenuFragmentPagerAdapter
    //ic_photo、ic_video
    private val tabIconView = intArrayOf(
        R.drawable.ic_photo,
        R.drawable.ic_video
    )

    override fun initView(savedInstanceState: Bundle?) {
        //为ViewPager预先加载Fragment
        createMasterFragments()
        //通过Adapter或FragmentStateAdapter来管理与ViewPager类似的页面的数据
        mAdapter = CameraMenuFragmentPagerAdapter(childFragmentManager, lifecycle, mFragments)
        //将适配器设置为ViewPager2
        mViewBind.cameraMenuViewpager.adapter = mAdapter
        // Rounds the corners of the root view with a radius of 4f, using the clipViewRoundRect
        // extension.
        mViewBind.root.clipViewRoundRect(4f)

        //将TabLayout与ViewPager2链接起来
        TabLayoutMediator(
            mViewBind.tabLayout,
            mViewBind.cameraMenuViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> //设置某个位置的图标
                tab.setIcon(tabIconView[position])
            }).attach()
        // Page 0 sets PHOTO_NORMAL and page 1 sets VIDEO_NORMAL. Any other position changes
        // nothing.
        mViewBind.cameraMenuViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        mViewModel.model.setCameraMode(CameraMode.PHOTO_NORMAL)
                    }
                    1 -> {
                        mViewModel.model.setCameraMode(CameraMode.VIDEO_NORMAL)
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Clearing first means that running initView again does not duplicate the pages.
     */
    private fun createMasterFragments() {
        //重新加载Fragment数据，这里可根据需要执行操作
        mFragments.clear()
        //预先将各个Fragment添加到集合
        mFragments.add(PictureSettingFragment())
        mFragments.add(PlaySettingFragment())
    }
}
