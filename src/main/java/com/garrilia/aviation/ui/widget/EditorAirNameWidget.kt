/*
 * Builds its whole content by inflating the WidgetEditorAirNameBinding layout into this
 * DividerConstraintLayout during construction, and keeps the binding in a field.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garrilia.aviation.databinding.WidgetEditorAirNameBinding

import dji.v5.ux.core.base.DividerConstraintLayout

class EditorAirNameWidget @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: WidgetEditorAirNameBinding

    init {
        initialize(context, attrs, defStyleAttr)
    }

    private fun initialize(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        mBinding = WidgetEditorAirNameBinding.inflate(LayoutInflater.from(context), this)
    }
}
