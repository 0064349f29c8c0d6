/*
 * Ties a seek bar to a numeric text editor so either can set an integer value, and reports each
 * accepted value as a string through a listener. The constructor inflates the layout, applies the
 * XML attributes for labels, range and starting value, and only then attaches listeners, so the
 * starting values never reach the callbacks. Typed text is clamped into the bar's min..max and
 * pushed to the bar. Moving the bar writes into the editor, which then runs the same clamping
 * path. A checkbox locks both inputs and reports its state separately.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetAirSpeedProgressBinding
import dji.v5.ux.core.base.DividerConstraintLayout

class AirSpeedProgressWidget @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0

) : DividerConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: WidgetAirSpeedProgressBinding
    private var onChangeListener: ((value: String) -> Unit)? = null
    private var onCheckListener: ((isCheck: Boolean) -> Unit)? = null
    private var max: String = "1"

    init {
        mBinding = WidgetAirSpeedProgressBinding.inflate(LayoutInflater.from(context), this, true)
        initialize(context, attrs, defStyleAttr)
        initListener()
    }

    /**
     * The string is always stored, but the label and bar change only when it parses as an integer;
     * "abc" leaves both as they were.
     */
    fun setMax(maxValue: String) {
        this.max = maxValue
        maxValue.toIntOrNull()?.let {
            mBinding.progressMax.text = maxValue
            mBinding.statusWidgetProgress.max = it
        }
    }

    fun setOnChangeListener(
        listener: (value: String) -> Unit,
        checkListener: ((isCheck: Boolean) -> Unit)? = null
    ) {
        this.onChangeListener = listener
        this.onCheckListener = checkListener
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.AirSpeedProgressWidget, defStyleAttr, 0
            )

        if (typedArray.hasValue(R.styleable.AirSpeedProgressWidget_uxsdk_summary)) {
            mBinding.summary.text =
                typedArray.getString(R.styleable.AirSpeedProgressWidget_uxsdk_summary)
        } else {
            mBinding.summary.visibility = View.GONE
        }

        // The min, max and progress_value attributes must be integer strings, since parseInt
        // throws on anything else. Without min or max the label shows "0" while the bar keeps its
        // own default.
        if (typedArray.hasValue(R.styleable.AirSpeedProgressWidget_uxsdk_min)) {
            val min = typedArray.getString(R.styleable.AirSpeedProgressWidget_uxsdk_min)
            mBinding.progressMin.text = min
            mBinding.statusWidgetProgress.min = Integer.parseInt(min!!)
        } else {
            mBinding.progressMin.text = "0"
        }

        if (typedArray.hasValue(R.styleable.AirSpeedProgressWidget_uxsdk_max)) {
            max = typedArray.getString(R.styleable.AirSpeedProgressWidget_uxsdk_max).toString()
            mBinding.progressMax.text = max
            mBinding.statusWidgetProgress.max = Integer.parseInt(max)
        } else {
            mBinding.progressMax.text = "0"
        }

        if (typedArray.getBoolean(R.styleable.AirSpeedProgressWidget_uxsdk_follow_show, false)) {
            mBinding.checkboxDontShowAgain.visibility = View.VISIBLE
        } else {
            mBinding.checkboxDontShowAgain.visibility = View.GONE
        }

        if (typedArray.hasValue(R.styleable.AirSpeedProgressWidget_right_title)) {
            mBinding.tvRightTitle.text =
                typedArray.getString(R.styleable.AirSpeedProgressWidget_right_title)
        } else {
            mBinding.tvRightTitle.visibility = View.GONE
        }

        // The TextWatcher is not attached yet, so this starting value is neither clamped nor
        // reported.
        if (typedArray.hasValue(R.styleable.AirSpeedProgressWidget_progress_value)) {
            val currentValue =
                typedArray.getString(R.styleable.AirSpeedProgressWidget_progress_value)
            mBinding.editor.setText(currentValue)
            mBinding.statusWidgetProgress.progress = currentValue?.let { Integer.parseInt(it) }!!
        }
        typedArray.recycle()
    }

    private fun initListener() {
        mBinding.checkboxDontShowAgain.setOnCheckedChangeListener { _, isChecked ->
            mBinding.statusWidgetProgress.isEnabled = !isChecked
            mBinding.editor.isEnabled = !isChecked
            onCheckListener?.invoke(isChecked)
        }
        mBinding.editor.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var min = mBinding.statusWidgetProgress.min
                var max = mBinding.statusWidgetProgress.max
                // An empty field moves the bar to its minimum, then parsing continues with 0 as
                // the value.
                if (s.isNullOrBlank()) {
                    reasonableRange(min)
                }
                // Clamp the typed value into the seek bar's range
                val progress = s.toString().toIntOrNull() ?: 0
                // For range 0..100, typing 150 replaces the text with "100"; that setText
                // re-enters this method, which accepts and reports "100", so the return keeps 150
                // from being reported. With min 10, typing 5 becomes "10" the same way.
                if (progress > max) {
                    mBinding.editor.setText(max.toString())
                    return
                } else {
                    max = progress
                }
                if (max < min) {
                    mBinding.editor.setText(min.toString())
                    return
                } else {
                    min = max
                }
                // Moving the bar fires onProgressChanged, which finds the editor already holding
                // this number and stops, so the two listeners do not loop.
                reasonableRange(min)
                mBinding.editor.setSelection(mBinding.editor.text.length)
                onChangeListener?.invoke((min).toString())
            }

        })
        mBinding.statusWidgetProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val text = mBinding.editor.text.toString()
                val currentText = text.toIntOrNull() ?: -1
                // This equality check is what ends the round trip with afterTextChanged;
                // non-numeric text parses to -1 and is overwritten.
                if (currentText == progress) return
                // The setText runs afterTextChanged, which clamps the value and invokes the change
                // callback, so dragging the bar also reports values.
                mBinding.editor.setText(progress.toString())
                mBinding.editor.setSelection(mBinding.editor.text.length)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Updates the bar, its max label and the right title, but leaves the stored max string
     * unchanged.
     */
    fun setProgressMaxValue(value: Int, rightTitle: String) {
        mBinding.statusWidgetProgress.max = value
        mBinding.progressMax.text = value.toString()
        mBinding.tvRightTitle.text = rightTitle
    }

    fun reasonableRange(range: Int) {
        mBinding.statusWidgetProgress.progress = range
    }

    /**
     * When the state actually changes, the checkbox listener runs, locking or unlocking the inputs
     * and calling the check callback.
     */
    fun isCheckbox(isCheckbox: Boolean) {
        mBinding.checkboxDontShowAgain.isChecked = isCheckbox
    }

}
