// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the view extensions this project
// calls.
@file:JvmName("ViewExtensions")

package dji.v5.ux.core.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Shows a view that is not visible; hides a visible one. */
fun View.toggleVisibility() {
    if (visibility == View.VISIBLE) hide() else show()
}

fun View.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.getString(@StringRes stringRes: Int): String = context.getString(stringRes)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var ImageView.imageDrawable: Drawable?
    get() = drawable
    set(value) = setImageDrawable(value)
