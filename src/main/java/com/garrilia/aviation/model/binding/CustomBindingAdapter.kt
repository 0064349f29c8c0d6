/*
 * Binding adapters let layout attributes put sized compound drawables on TextViews, set a rounded
 * colour background, and fill label text with a time, a count or a speed. @JvmStatic lets the
 * generated binding code call each adapter directly. Drawable sizes are given in dp and converted
 * with dp2px before setBounds, because setCompoundDrawables uses the bounds exactly as set.
 */
package com.garrilia.aviation.model.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garrilia.aviation.model.RemoteInfo
import com.garrilia.aviation.utils.DATE_FORMAT_PATTERN_4
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.getShapeDrawable
import com.garrilia.aviation.utils.getTimeToString
import java.util.Date

object CustomBindingAdapter {

    @BindingAdapter(value = ["drawableId", "drawableSize"])
    @JvmStatic
    fun imageDrawable(view: TextView, drawable: Drawable, drawableSize: Float) {
        drawable.setBounds(
            0,
            0,
            drawableSize.dp2px().toInt(),
            drawableSize.dp2px().toInt()
        )
        // The drawable is attached only to a visible view, so an invisible or gone view keeps the
        // drawables it already had.
        if (view.visibility == View.VISIBLE) {
            view.setCompoundDrawables(drawable, null, null, null)
        }
    }

    @BindingAdapter(value = ["drawableEndId", "drawableSize"])
    @JvmStatic
    fun imageEndDrawable(view: TextView, drawable: Drawable, drawableSize: Float) {
        drawable.setBounds(
            0,
            0,
            drawableSize.dp2px().toInt(),
            drawableSize.dp2px().toInt()
        )
        if (view.visibility == View.VISIBLE) {
            view.setCompoundDrawables(null, null, drawable, null)
        }
    }

    @BindingAdapter(value = ["drawableStartId", "drawableEndId", "drawableSize"])
    @JvmStatic
    fun imageDrawable(
        view: TextView,
        drawableStart: Drawable?,
        drawableEnd: Drawable,
        drawableSize: Float
    ) {
        // A null start drawable leaves the start side empty.
        drawableStart?.setBounds(
            0,
            0,
            drawableSize.dp2px().toInt(),
            drawableSize.dp2px().toInt()
        )
        // The end drawable keeps its intrinsic size and ignores drawableSize.
        drawableEnd.setBounds(
            0,
            0,
            drawableEnd.intrinsicWidth,
            drawableEnd.intrinsicHeight
        )
        view.setCompoundDrawables(drawableStart, null, drawableEnd, null)
    }

    @BindingAdapter(value = ["bgColorId", "bgRadius"])
    @JvmStatic
    fun backGround2(view: View, bgColorId: Int, bgRadius: Float = 0f) {
        // Binding adapters need all listed attributes by default, so the 0f radius default only
        // helps Kotlin callers.
        view.background = getShapeDrawable(bgColorId, bgRadius, 0f, 0)
    }

    @BindingAdapter(value = ["resId", "time"])
    @JvmStatic
    fun showTime(textView: TextView, res: String, time: Long) {
        val showTime =
            Date(time).getTimeToString(DATE_FORMAT_PATTERN_4)
        // The label and the formatted time are joined by one space, so res "Start" gives "Start
        // <time>".
        textView.text = String.format("%s %s", res, showTime)
    }

    /**
     * Formats [res] with the waypoint count (Int content) or the auto flight speed
     * (Double content) taken from [item] when available.
     */
    @BindingAdapter(value = ["resId", "content", "item"])
    @JvmStatic
    fun showSting(textView: TextView, res: String, content: Any, item: RemoteInfo?) {
        // Int content becomes the item's coordinate count when both item and list exist. Double
        // content becomes the item's speed whenever item is non-null. Any other type formats as an
        // empty string.
        val cen = when (content) {
            is Int -> {
                item?.mCoordinatesList?.size ?: content
            }
            is Double -> {
                if (item != null) item.mAutoFlightSpeed else content
            }
            else -> {
                ""
            }
        }
        textView.text = String.format(res, cen)
    }

    @BindingAdapter(value = ["resId", "sum"])
    @JvmStatic
    fun showSting(textView: TextView, res: String, sum: Int) {
        // res needs an integer placeholder such as %d.
        textView.text = String.format(res, sum)
    }

}
