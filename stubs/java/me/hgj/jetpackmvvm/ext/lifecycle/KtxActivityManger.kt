// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): the members this project calls.
// The library fills this list from activity lifecycle callbacks; App registers them here through register().
package me.hgj.jetpackmvvm.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

object KtxActivityManger {
    private val activities = mutableListOf<Activity>()

    val currentActivity: Activity? get() = activities.lastOrNull()

    fun finishCurrentActivity() {
        currentActivity?.finish()
    }

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
