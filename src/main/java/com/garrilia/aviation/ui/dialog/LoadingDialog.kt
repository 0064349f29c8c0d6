/*
 * A frameless, content-sized loading dialog whose spinner is sized by orientation and started in
 * initView. It runs until onDestroy stops it.
 */
package com.garrilia.aviation.ui.dialog

import android.content.res.Configuration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogLoadingBinding
import com.garrilia.aviation.utils.dp2px

class LoadingDialog : BaseBindingDialog<DialogLoadingBinding>(){
    override fun getLayoutId(): Int = R.layout.dialog_loading

    override fun initData() {
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        val window = dialog!!.window
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Uses the animation passed in by the base dialog.
        lp.windowAnimations = animation
        window.attributes = lp
    }

    override fun initView() {
        val set = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // spinner size.
        set.clone(mBinding.rootLayout)
        // Portrait gives a 30 dp square spinner; any other orientation gives 50 dp.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            set.constrainWidth(R.id.aiv_loading, dp2px(30f).toInt())
            set.constrainHeight(R.id.aiv_loading, dp2px(30f).toInt())
        } else {
            set.constrainWidth(R.id.aiv_loading, dp2px(50f).toInt())
            set.constrainHeight(R.id.aiv_loading, dp2px(50f).toInt())
        }
        set.applyTo(mBinding.rootLayout)
        mBinding.aivLoading.start()
    }

    override fun onDestroy() {
        // Stops the spinner before the base teardown runs.
        mBinding.aivLoading.stop()
        super.onDestroy()
    }

}
