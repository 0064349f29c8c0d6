/*
 * Keeps a synchronized list of weak references to activities, added and removed by the activities
 * themselves, and can send the user to the login screen. The weak references keep the list from
 * holding a finished activity in memory.
 */
package com.garrilia.aviation.utils

import android.app.Activity
import android.content.Intent

import com.garrilia.aviation.App
import com.garrilia.aviation.ui.activity.LoginActivity

import java.lang.ref.WeakReference

import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger
import me.hgj.jetpackmvvm.util.LogUtils

object ActivityManagerUtil {
    private val mActivityList: ArrayList<WeakReference<Activity>> by lazy { ArrayList() }

    /**
     * 添加Activity
     */
    @Synchronized
    fun addActivity(activity: Activity) {
        mActivityList.add(WeakReference<Activity>(activity))
        LogUtils.warnInfo("addActivity: " + activity.javaClass.simpleName)
    }

    /**
     * 移除Activity
     */
    @Synchronized
    fun removeActivity(activity: Activity?) {
        // Matches by class, so every entry of that activity's class is removed; with a null
        // argument, entries whose activity has already been collected match instead.
        mActivityList.removeAll { activity?.javaClass == it.get()?.javaClass }
        LogUtils.warnInfo("removeActivity: " + activity?.javaClass?.simpleName)
    }


    @Synchronized
    fun turnToLoginActivity() {
        KtxActivityManger.finishCurrentActivity()
        val intent = Intent(App.getInstance(), LoginActivity::class.java)
        // The new-task flag is required because the activity is started from the application
        // context, not from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.getInstance().startActivity(intent)
    }

}
