package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Slide-to-confirm bar: dragging the thumb to the end calls [FinishListener.finish]; letting go
 * anywhere else, or after finishing, puts the thumb back at the start.
 */
class CheckSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface FinishListener {
        fun finish()
    }

    private var finishListener: FinishListener? = null

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress >= seekBar.max) {
                    finishListener?.finish()
                }
                seekBar.progress = 0
            }
        })
    }

    fun setFinishListener(listener: FinishListener) {
        finishListener = listener
    }
}
