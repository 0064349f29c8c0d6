package com.garrilia.aviation.utils

import android.app.Activity
import androidx.annotation.ColorInt

object ImmersiveModeUtil {
    /**
     * Paints the activity's status bar in the given colour.
     */
    fun setStatusBarBgColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
