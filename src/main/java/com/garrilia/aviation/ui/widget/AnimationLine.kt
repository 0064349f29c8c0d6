/*
 * Draws a row of bars that rise and fall as a moving sine wave, redrawn every 80 ms after start().
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garrilia.aviation.R
import kotlin.math.abs
import kotlin.math.sin

/**
 * Recording waveform: vertical bars whose heights move while the animation runs and the view is
 * shown.
 */
class AnimationLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_2F95FB)
    }
    private var phase = 0f
    private var running = false

    fun start() {
        running = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = 24
        val step = width / bars.toFloat()
        val mid = height / 2f
        for (i in 0 until bars) {
            // Half-height runs from 2 px up to 0.9·mid+2 px; neighbouring bars are 0.5 rad apart,
            // so the wave travels.
            val amp = abs(sin(phase + i * 0.5f)) * mid * 0.9f + 2f
            // Bars sit centred in 24 equal slots, half a slot wide: width 240 gives 5 px bars at x
            // = 5, 15, 25…
            val x = i * step + step / 2f
            canvas.drawRect(x - step / 4f, mid - amp, x + step / 4f, mid + amp, paint)
        }
        // Once the view is hidden the redraw chain ends; a later invalidate such as start()
        // resumes it.
        if (running && visibility == VISIBLE) {
            phase += 0.3f
            postInvalidateDelayed(80)
        }
    }
}
