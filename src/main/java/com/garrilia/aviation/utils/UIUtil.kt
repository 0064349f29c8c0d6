/*
 * Converts between pixels and dp or sp using the display density of the App.instance resources,
 * and reports screen size as a two-element array of width then height. Every call reads
 * App.instance, so it must be initialised before any of these functions run.
 */
package com.garrilia.aviation.utils

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

import com.garrilia.aviation.App

fun px2dp(pxValue: Float): Float {
    return pxValue / App.instance.resources.displayMetrics.density + 0.5f
}

/**
 * Adds 0.5f but still returns a Float, so nothing is rounded away; for example, 10f at density 2.0
 * gives 20.5f.
 */
fun dp2px(dpValue: Float): Float {
    return dpValue * App.instance.resources.displayMetrics.density + 0.5f
}

fun px2sp(pxValue: Float): Float {
    return pxValue / App.instance.resources.displayMetrics.scaledDensity + 0.5f
}

fun sp2px(spValue: Float): Float {
    return spValue * App.instance.resources.displayMetrics.scaledDensity + 0.5f
}

/**
 * Without a distinct JVM name, this extension and the top-level dp2px(Float) would compile to the
 * same static signature and clash.
 */
@JvmName("dp2pxOf")
fun Float.dp2px(): Float = dp2px(this)

@JvmName("sp2pxOf")
fun Float.sp2px(): Float = sp2px(this)

fun getScreenSize(): IntArray {
    val windowManager =  App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val widthHeight = IntArray(2)
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    widthHeight[0] = displayMetrics.widthPixels
    widthHeight[1] = displayMetrics.heightPixels
    return widthHeight
}

fun getRawScreenSize():IntArray{
    val windowManager = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    var screenWidth = dm.widthPixels
    var screenHeight = dm.heightPixels
    try {
        // 通过反射获取包含系统装饰的真实分辨率，失败时保留 DisplayMetrics 的值
        val p = Point()
        // The call fills p in place; if it throws, neither width nor height is reassigned, so both
        // keep the metrics values.
        Display::class.java.getMethod("getRealSize", Point::class.java).invoke(windowManager.defaultDisplay, p)
        screenWidth = p.x
        screenHeight = p.y
    } catch (e: Exception){
    }
    return intArrayOf(screenWidth, screenHeight)
}
