/*
 * Shows a frameless, full-height side menu pinned to the window's right edge, listing entries
 * through an ActionMenuAdapter in a vertical list. A caller registers a callback with setOnClick,
 * and initView forwards each cell click from the adapter to that callback as a WaypointActionType.
 */
package com.garrilia.aviation.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogActionMenuLayoutBinding
import com.garrilia.aviation.ui.adapter.ActionMenuAdapter
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.getScreenSize

class ActionMenuDialog : BaseBindingDialog<DialogActionMenuLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_action_menu_layout

    private val mAdapter: ActionMenuAdapter by lazy { ActionMenuAdapter() }

    /**
     * The adapter does not copy this callback. It is read when a click happens, so setOnClick may
     * be called before or after the view is built. While it is null, clicks are dropped.
     */
    private var onOnclickCell: ((WaypointActionType) -> Unit)? = null

    fun setOnClick(onOnclickCell: ((WaypointActionType) -> Unit)? = null) {
        this.onOnclickCell = onOnclickCell
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
    }

    override fun initWindow(animation: Int) {
        dialog!!.run {
            val window = window!!
            window.setGravity(Gravity.RIGHT)
            val attributes = window.attributes
            getScreenSize()
            attributes.width = 120f.dp2px().toInt()
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // With right gravity, x moves the window inward from the right edge by this amount.
            attributes.x = 350f.dp2px().toInt()
            attributes.windowAnimations = animation
            window.attributes = attributes
            isCancelable = true
        }
    }

    override fun initView() {
        super.initView()
        mBinding.actionRecycler.layoutManager = LinearLayoutManager(context)
        mBinding.actionRecycler.adapter = mAdapter
        mAdapter.setOnClickCall {
            onOnclickCell?.invoke(it)
        }
    }
}
