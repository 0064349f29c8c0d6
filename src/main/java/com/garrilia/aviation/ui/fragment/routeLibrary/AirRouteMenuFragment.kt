/*
 * Builds a three-tab settings pager for route editing. createSlaverFragments fills the icon list
 * and the page list in parallel, so index i of menus is the tab icon for page i in mFragments.
 * Both lists are then handed to the adapter, and the tab layout is attached to the pager.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentAirRouteMenuBinding
import com.garrilia.aviation.ui.adapter.AirFragmentFactory
import com.garrilia.aviation.ui.adapter.AirMenuFragmentPagerAdapter
import dji.v5.ux.core.ui.setting.data.MenuBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AirRouteMenuFragment : BaseFragment<BaseViewModel, FragmentAirRouteMenuBinding>() {
    private val menus = ArrayList<MenuBean>()
    private val mFragments = ArrayList<Fragment>()
    private lateinit var mAdapter: AirMenuFragmentPagerAdapter
    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the adapter is built, since the adapter receives both lists.
        createSlaverFragments()
        mAdapter = AirMenuFragmentPagerAdapter(
            childFragmentManager,
            menus,
            mFragments
        )
        mViewBind.settingViewpager.adapter = mAdapter
        mViewBind.settingTabLayout.setupWithViewPager(mViewBind.settingViewpager)
        // Called with false, so tab selection is the expected way to change pages.
        mViewBind.settingViewpager.setPagingEnabled(false)
        // With three pages, a limit of 2 keeps every page alive once it is created, so switching
        // tabs does not rebuild the settings views.
        mViewBind.settingViewpager.offscreenPageLimit = 2
    }

    private fun createSlaverFragments() {
        // Both lists are cleared first, so running initView again for a recreated view does not
        // duplicate tabs or pages.
        menus.clear()
        menus.add(MenuBean(R.drawable.ic_air_route_home_select, R.drawable.ic_air_route_home))
        menus.add(MenuBean(R.drawable.ic_air_route_select, R.drawable.ic_air_route))
        menus.add(
            MenuBean(
                R.drawable.ic_air_route_loction_select,
                R.drawable.ic_air_route_loction
            )
        )
        mFragments.clear()
        // These name strings must match names that AirFragmentFactory recognizes, and their order
        // must match the icon order above.
        mFragments.add(AirFragmentFactory.getAirFragment("AirMainRouterFragment"))
        mFragments.add(AirFragmentFactory.getAirFragment("AirModeRouterFragment"))
        mFragments.add(AirFragmentFactory.getAirFragment("AirPointRouterFragment"))
    }
}
