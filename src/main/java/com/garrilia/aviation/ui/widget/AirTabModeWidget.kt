/*
 * Shows a clickable tile with up to four text lines taken from XML attributes, and runs a callback
 * when the content line is tapped. Each of title, summary, content and desc is filled if its
 * attribute is set and hidden otherwise. setCurrentText and setCurrentDes later replace the
 * content and desc text from string resources. The click listener reads the callback on each tap,
 * so it can be set or cleared at any time.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetTabModeAirBinding
import dji.v5.ux.core.base.DividerConstraintLayout

class AirTabModeWidget @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * It is lateinit because initialize assigns it, and the init block runs initialize before any
     * other method can touch the views.
     */
    private lateinit var mBinding: WidgetTabModeAirBinding
    private var callback: (() -> Unit)? = null

    init {
        initialize(context, attrs, defStyleAttr)
    }

    fun setCallBack(callback: (() -> Unit)? = null) {
        this.callback = callback
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mBinding =
            WidgetTabModeAirBinding.inflate(LayoutInflater.from(context), this)
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AirTabModeWidget,
                defStyleAttr,
                0
            )
        if (typedArray.hasValue(R.styleable.AirTabModeWidget_uxsdk_title)) {
            mBinding.title.text =
                typedArray.getString(R.styleable.AirTabModeWidget_uxsdk_title)
        } else {
            mBinding.title.visibility = View.GONE
        }
        if (typedArray.hasValue(R.styleable.AirTabModeWidget_uxsdk_summary)) {
            mBinding.summary.text =
                typedArray.getString(R.styleable.AirTabModeWidget_uxsdk_summary)
        } else {
            mBinding.summary.visibility = View.GONE
        }
        if (typedArray.hasValue(R.styleable.AirTabModeWidget_uxsdk_content)) {
            mBinding.content.text =
                typedArray.getString(R.styleable.AirTabModeWidget_uxsdk_content)
        } else {
            mBinding.content.visibility = View.GONE
        }
        if (typedArray.hasValue(R.styleable.AirTabModeWidget_uxsdk_desc)) {
            mBinding.desc.text =
                typedArray.getString(R.styleable.AirTabModeWidget_uxsdk_desc)
        } else {
            mBinding.desc.visibility = View.GONE
        }
        typedArray.recycle()

        // The root is marked clickable, but only a tap on the content view invokes the callback.
        isClickable = true
        mBinding.content.setOnClickListener {
            callback?.invoke()
        }

    }

    /**
     * Only the text changes; if desc was hidden because its attribute was absent, it stays hidden.
     */
    fun setCurrentDes(resId: Int) {
        mBinding.desc.setText(resId)
    }

    fun setCurrentText(resId: Int) {
        mBinding.content.setText(resId)
    }

}
