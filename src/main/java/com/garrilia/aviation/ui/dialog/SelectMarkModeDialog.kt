/*
 * A menu dialog offering three route types. Clicks reach onClick through data binding. The planar
 * and point choices open their editing activities, and the ribbon choice only shows a toast. Every
 * click routed to onClick then dismisses the dialog. The window size is a fraction of the screen
 * that depends on orientation.
 */
package com.garrilia.aviation.ui.dialog

import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogSelectMarkModeBinding
import com.garrilia.aviation.ui.activity.AddAirRouteActivity
import com.garrilia.aviation.ui.activity.AddPointRouterActivity
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect

class SelectMarkModeDialog: BaseBindingDialog<DialogSelectMarkModeBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_select_mark_mode

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme3)
    }


    override fun initWindow(animation: Int) {
        val window = dialog!!.window
        val lp: WindowManager.LayoutParams = window!!.attributes
        val dm = requireContext().resources.displayMetrics
        // Portrait uses 50% of the width and 40% of the height; landscape uses 60% by 40%, e.g. a
        // 2400×1080 screen gives 1440×432 px.
        var width = (dm.widthPixels * 0.5f).toInt()
        var height = (dm.heightPixels * 0.4f).toInt()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            width = (dm.widthPixels * 0.6f).toInt()
            height = (dm.heightPixels * 0.4f).toInt()
        }
        window.setLayout(width, height)
        window.attributes.windowAnimations = animation
        window.attributes = lp
    }

    override fun initView() {
        super.initView()
        mBinding.tvRouterPlanar.addClickStretchEffect()
        mBinding.tvRouterPoint.addClickStretchEffect()
        mBinding.tvRouterRibbon.addClickStretchEffect()
    }

    override fun initListener() {
        // The layout's click bindings call back into this dialog, so onClick below receives them.
        mBinding.listener = this
    }

    override fun onClick(v: View?) {
        // A null or unknown id matches no branch but still reaches dismiss.
        when (v?.id) {
            R.id.tv_router_planar -> AddAirRouteActivity.open(requireActivity())
            R.id.tv_router_point -> AddPointRouterActivity.open(requireActivity())
            R.id.tv_router_ribbon -> ToastUtils.showToast("暂无")
        }
        // Dismisses after every click, including unmatched ones.
        dismiss()
    }
}
