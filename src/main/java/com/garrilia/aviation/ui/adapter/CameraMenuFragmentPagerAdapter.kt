/*
 * Backs a ViewPager2 with a fixed list of prebuilt camera menu fragments, built either from a
 * fragment manager and lifecycle or from an activity.
 */
package com.garrilia.aviation.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CameraMenuFragmentPagerAdapter: FragmentStateAdapter {
    private val fragmentList:List<Fragment>

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragmentList:List<Fragment>):super(fragmentManager,lifecycle){
        this.fragmentList=fragmentList
    }

    constructor(fm: FragmentActivity, fragmentList: List<Fragment>) : super(fm) {
        this.fragmentList = fragmentList
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId >= 0 && itemId < itemCount
    }

    /**
     * Item IDs equal positions, so containsItem accepts exactly 0 through itemCount - 1 of the
     * list passed in at construction.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
