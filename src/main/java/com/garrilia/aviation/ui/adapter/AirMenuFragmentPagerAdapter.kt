/*
 * Feeds a tab bar and a ViewPager from two parallel lists: the menus supply the tab icons and the
 * prebuilt fragments supply the pages. The page count comes from the fragment list alone, while
 * icon lookups clamp into the menu list, so the two lists may differ in length. Every tab gets the
 * same background, a badge of 0 and no title.
 */
package com.garrilia.aviation.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import dji.v5.utils.common.AndUtil
import dji.v5.utils.common.ContextUtil
import dji.v5.ux.R
import dji.v5.ux.core.ui.setting.data.MenuBean
import dji.v5.ux.core.ui.setting.taplayout.QTabView
import dji.v5.ux.core.ui.setting.taplayout.TabAdapter

class AirMenuFragmentPagerAdapter(
    fm: FragmentManager,
    menus: List<MenuBean>,
    mFragments: List<Fragment>//Current created Pages
) : FragmentPagerAdapter(fm), TabAdapter {

    private var mAdapterMenus: List<MenuBean>? = //All config Menus
        menus
    private var mAdapterFragments: List<Fragment>? = mFragments //Current created Pages
    private var mCurrentFragmentManager: FragmentManager? = fm
    override fun getIcon(position: Int): QTabView.TabIcon {
        // Positions past the end of the menu list reuse the last menu; for example, with 3 menus,
        // position 5 shows menu index 2. An empty menu list gives index -1 and throws.
        val menu = mAdapterMenus!![if (position >= mAdapterMenus!!.size) mAdapterMenus!!.size - 1 else position]
        return QTabView.TabIcon.Builder()
            .setIcon(
                menu.selectIcon,
                menu.normalIcon
            )
            .setIconGravity(Gravity.CENTER)
            .setIconSize(
                AndUtil.dip2px(ContextUtil.getContext(), 50f),
                AndUtil.dip2px(ContextUtil.getContext(), 50f)
            )
            .setBackground(R.drawable.uxsdk_selector_blue_oval_mask)
            .build()
    }

    @SuppressLint("PrivateResource")
    override fun getBackground(position: Int): Int {
        return R.color.uxsdk_black
    }

    /**
     * Returns the prebuilt fragment instead of creating a new one.
     */
    override fun getItem(position: Int): Fragment {
        return mAdapterFragments!![position]
    }

    override fun getCount(): Int {
        return mAdapterFragments!!.size
    }

    override fun getBadge(position: Int): Int {
        return 0
    }

    override fun getTitle(position: Int): QTabView.TabTitle? {
        return null
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
     * and rebuild it.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
