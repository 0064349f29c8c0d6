/*
 * Maps a tag string to a new instance of one of three route-library fragments, so callers can use
 * the same constants both as fragment tags and to build the fragment.
 */
package com.garrilia.aviation.ui.adapter

import androidx.fragment.app.Fragment
import com.garrilia.aviation.ui.fragment.routeLibrary.AirMainRouterFragment
import com.garrilia.aviation.ui.fragment.routeLibrary.AirModeRouterFragment
import com.garrilia.aviation.ui.fragment.routeLibrary.AirPointRouterFragment

object AirFragmentFactory {

    // 区分FragmentTag
    const val FRAGMENT_TAG_AIR_MAIN = "AirMainRouterFragment"
    const val FRAGMENT_TAG_AIR_MODE = "AirModeRouterFragment"
    const val FRAGMENT_TAG_AIR_POINT = "AirPointRouterFragment"

    /**
     * Builds a new fragment on every call and never caches one. An unknown tag throws
     * IllegalArgumentException with the tag in the message.
     */
    fun getAirFragment(tag: String): Fragment {
        return when (tag) {
            FRAGMENT_TAG_AIR_MAIN -> return AirMainRouterFragment()
            FRAGMENT_TAG_AIR_MODE -> return AirModeRouterFragment()
            FRAGMENT_TAG_AIR_POINT -> return AirPointRouterFragment()
            else -> throw IllegalArgumentException("$tag Not support now.")
        }
    }

}
