/*
 * Image view clipped to a rounded outline of 6 dp radius, with the picture filling the view and
 * its overflow cropped.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.garrilia.aviation.utils.dp2px

/**
 * Image view clipped to a rectangle with rounded corners.
 */
class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val radius = dp2px(6f)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The view's size is read each time the outline is asked for, so the rounding
                // follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this the outline shapes only the shadow.
        clipToOutline = true
        scaleType = ScaleType.CENTER_CROP
    }
}
