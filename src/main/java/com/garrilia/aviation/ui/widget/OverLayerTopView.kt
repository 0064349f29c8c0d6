package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Transparent layer drawn over the camera view of the intelligent-flight page.
 */
class OverLayerTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
