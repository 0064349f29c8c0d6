/*
 * Finds the text colors of a default notification by building a notification with the texts
 * "title" and "content", inflating its content view and searching it for those TextViews. Each
 * getter reruns this probe before returning its field; if inflation yields nothing or a
 * non-ViewGroup, earlier values stay (initially white text, background 0).
 */
package com.garrilia.aviation.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationCompat

import com.garrilia.aviation.App

import kotlin.math.pow
import kotlin.math.sqrt

class NotificationUtils {
    private var backgroundColor = 0
    private var titleColor = Color.WHITE
    private var contentColor = Color.WHITE

    fun getBackgroundColor(): Int {
        checkNotificationColors()
        return backgroundColor
    }

    fun getTitleColor(): Int {
        checkNotificationColors()
        return titleColor
    }

    fun getContentColor(): Int {
        checkNotificationColors()
        return contentColor
    }

    private fun checkNotificationColors() {
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(App.instance)
            .setContentTitle("title")
            .setContentText("content")

        // A null content view ends the probe early, leaving the colors unchanged.
        val remoteViews: View = builder.createContentView()
            ?.apply(App.instance, LinearLayout(App.instance)) ?: return

        if (remoteViews !is ViewGroup) {
            return
        }

        // A title color near black gets a white background, any other a transparent one.
        findTextViewByText(remoteViews, "title")?.let {
            titleColor = it.currentTextColor
            backgroundColor = if (isSimilarColor(Color.BLACK, titleColor)) {
                Color.WHITE
            } else {
                Color.TRANSPARENT
            }
        }

        findTextViewByText(remoteViews, "content")?.let {
            contentColor = it.currentTextColor
        }
    }

    private fun findTextViewByText(viewGroup: ViewGroup?, text: String): TextView? {
        viewGroup ?: return null

        // Depth-first search returns the first TextView with equal text; nested groups are
        // searched before later siblings.
        for (i in 0 until viewGroup.childCount) {
            when (val child = viewGroup.getChildAt(i)) {
                is TextView -> {
                    if (TextUtils.equals(child.text, text)) {
                        return child
                    }
                }

                is ViewGroup -> {
                    val found = findTextViewByText(child, text)
                    if (found != null) {
                        return found
                    }
                }
            }
        }

        return null
    }

    private fun isSimilarColor(baseColor: Int, color: Int): Boolean {
        // Alpha is forced opaque so only RGB counts; against black, gray 0x646464 gives
        // sqrt(3·100²)≈173 (similar), while 0x6E6E6E gives ≈190.5 (not).
        val simpleBaseColor = baseColor or (0xFF shl 24)
        val simpleColor = color or (0xFF shl 24)

        val baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor)
        val baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor)
        val baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor)

        val value = sqrt(
            baseRed.toDouble().pow(2) + baseGreen.toDouble().pow(2) + baseBlue.toDouble().pow(2)
        )
        return value < 180.0
    }
}
