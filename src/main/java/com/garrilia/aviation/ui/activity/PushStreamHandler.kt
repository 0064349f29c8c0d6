/*
 * Pushes the given string through the flight screen's view-model control, doing nothing while that
 * control is null.
 */
package com.garrilia.aviation.ui.activity

internal class PushStreamHandler(private val activity: FlightControlActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val mpsControl = activity.mViewModel.mPSControl
        if (mpsControl != null) {
            mpsControl.pushStream(it)
        }
    }
}
