/*
 * Hides the flight screen's megaphone icon when passed true; false or null leave its visibility
 * unchanged.
 */
package com.garrilia.aviation.ui.activity

import android.view.View

internal class MegaphoneHider(private val activity: FlightControlActivity) : Function1<Boolean?, Unit> {
    override fun invoke(hide: Boolean?) {
        if (hide == true) {
            activity.mViewBind.ivMegaphone.visibility = View.GONE
        }
    }
}
