/*
 * Supplies the route-library pages to a ViewPager2 from a fixed list of fragment instances built
 * on first use. The page set depends on App.platformAppVer. getFragment prefers the instance the
 * FragmentManager already holds under the pager's tag.
 */
package com.garrilia.aviation.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrilia.aviation.App
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.ui.fragment.routeLibrary.RouterDeviceFragment
import com.garrilia.aviation.ui.fragment.routeLibrary.RouterLocalFragment
import com.garrilia.aviation.ui.fragment.routeLibrary.RouterRemoteFragment

//平台航线Adapter
class RouterStateAdapter(private val manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

    /**
     * "1" yields device, remote and local pages; any other value yields only remote and local, so
     * positions shift between modes.
     */
    private val fragments by lazy {
        if (App.platformAppVer == "1") {
            mutableListOf<BaseFragment<*, *>>(RouterDeviceFragment(),
                RouterRemoteFragment(),
                RouterLocalFragment())
        } else {
            mutableListOf<BaseFragment<*, *>>(RouterRemoteFragment(), RouterLocalFragment())
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id. The default position 1 is the
     * remote page in three-page mode and the local page otherwise.
     */
    fun getFragment(position: Int = 1): Fragment {
        return manager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]
    }

}
