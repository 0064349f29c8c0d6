/*
 * Shows a confirmation box with a tip and two text buttons, and runs the caller's callback for the
 * tapped button before dismissing. The constructor supplies the texts, which initView copies into
 * the binding. Callbacks are set later through the two listener setters. initWindow sizes the
 * window from the screen and orientation. onActivityCreated can keep the navigation bar hidden
 * while the dialog is up.
 */
package com.garrilia.aviation.ui.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogConfirmBinding
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.getScreenSize
import com.garrilia.aviation.utils.switchNavigationBar

class ConfirmDialog (
    private val mTip:String,
    private val mLeftViewText:String,
    private val mRightViewText:String,
    private val mIsCancelable:Boolean = true,
    private val mIsShowNavigation:Boolean = false
) : BaseBindingDialog<DialogConfirmBinding>() {

    /**
     * These default to empty lambdas, so onClick can call them without a null check even when no
     * listener was set.
     */
    private var mLeftViewRunTask: () -> Unit = {}
    private var mRightViewRunTask: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding.tvTip.text = mTip
        mBinding.tvLeftViewText.text = mLeftViewText
        mBinding.tvRightViewText.text = mRightViewText
    }

    override fun initStyle() {
        //set dialog style：STYLE_NO_FRAME可以出来个没有边框的dialog
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        dialog!!.window!!.run {
            decorView.clipViewRoundRect(10f.dp2px())
            val layoutParams = this.attributes
            val sceen = getScreenSize()

            // Portrait scales from the shorter screen side and landscape from the longer, so
            // min/max makes the result independent of which index holds the width. Example: a
            // 1080×2340 screen gives 864×486 px in portrait and 819×468 px in landscape.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                val dimen = minOf(sceen[0],sceen[1]).toFloat()
                layoutParams.width = (dimen * 0.8F).toInt()
                layoutParams.height = (dimen * 0.45F).toInt()
            }else{
                val dimen = maxOf(sceen[0],sceen[1]).toFloat()
                layoutParams.width = (dimen * 0.35F).toInt()
                layoutParams.height = (dimen * 0.2F).toInt()
            }

            layoutParams.windowAnimations = animation
            attributes = layoutParams
        }
        isCancelable = mIsCancelable
    }

    override fun initListener() {
        mBinding.listener = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Marks the window not focusable, then hides the navigation bar now and again whenever the
        // system UI visibility returns to 0. It clears the flag on the next decor-view message so
        // the dialog can take focus again.
        if (mIsShowNavigation&&showsDialog){
            dialog!!.window!!.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
            dialog!!.window!!.decorView.setOnSystemUiVisibilityChangeListener {
                if (it==0){
                    dialog!!.window!!.switchNavigationBar(false)
                }
            }
            dialog!!.window!!.switchNavigationBar(false)
            dialog!!.window!!.decorView.post {
                dialog!!.window!!.setFlags(0, FLAG_NOT_FOCUSABLE)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_left_view_text -> {
                // The callback runs before dismiss, while the dialog is still showing; any other
                // view id is ignored.
                mLeftViewRunTask()
                dismiss()
            }
            R.id.tv_right_view_text -> {
                mRightViewRunTask()
                dismiss()
            }else->{

        }
        }
    }

    /**
     * These write straight into the bound views, unlike the constructor texts applied in initView,
     * so the binding must already exist.
     */
    fun setTip(text:String) {
        mBinding.tvTip.text = text
    }

    fun setLeftViewText(text:String){
        mBinding.tvLeftViewText.text = text
    }
    fun setRightViewText(text:String){
        mBinding.tvRightViewText.text = text
    }


    fun setLeftViewListener(task: () -> Unit) {
        mLeftViewRunTask = task
    }

    fun setRightViewListener(task: () -> Unit) {
        mRightViewRunTask = task
    }
}
