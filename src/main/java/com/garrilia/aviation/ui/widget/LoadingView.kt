/*
 * Spinner: a 270° arc whose stroke is a tenth of the smaller side, turned 12° a frame after
 * start(); stop() leaves it still.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garrilia.aviation.R

/**
 * Busy indicator: an arc that turns while started.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.color_2F95FB)
    }
    private val rect = RectF()
    private var angle = 0f
    private var running = false

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = width.coerceAtMost(height) / 10f
        paint.strokeWidth = stroke
        // Insetting by the whole stroke keeps the round-capped line inside the view: 100×100 gives
        // stroke 10 and an oval from 10 to 90.
        rect.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(rect, angle, 270f, false, paint)
        if (running) {
            // 30 frames make one turn; postInvalidateOnAnimation waits for the next display frame.
            angle = (angle + 12f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
