/*
 * Shows a fixed-size dialog that cannot be cancelled by back press or outside taps. It uploads the
 * selected media through the activity-scoped AlbumViewModel and reports progress. The view model
 * calls back with the current index and the total. The dialog rewrites the tip text on each call,
 * and once the index equals the total it hides the loading view, relabels the button and invokes
 * success. The single button cancels the view model's upload task and closes the dialog. Which
 * upload method runs depends on App.platformAppVer, read when data is initialised.
 */
package com.garrilia.aviation.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogUploadFileBinding
import com.garrilia.aviation.model.CustomDJDATA
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.getRawScreenSize
import com.garrilia.aviation.utils.getShapeDrawable
import com.garrilia.aviation.vm.AlbumViewModel

class UploadFileDialog(
    private val data: MutableList<CustomDJDATA>,
    private val success: () -> Unit
) :
    BaseBindingDialog<DialogUploadFileBinding>() {


    /**
     * Scoped to the activity, so the upload task lives outside this dialog and the cancel button
     * reaches the same task other screens of that activity see.
     */
    private val mViewModel: AlbumViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AlbumViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_upload_file
    }

    override fun initStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    /**
     * Sizes the window to 35% of the raw screen width and 60% of its height, so a 2400x1080 screen
     * gives 840x648 px. Both dialog and window are asserted non-null, so this must run after the
     * dialog exists.
     */
    override fun initWindow(animation: Int) {
        val window = dialog!!.window!!
        val decor = window.decorView
        decor.clipViewRoundRect(dp2px(10f))
        val params = window.attributes
        val screenSize = getRawScreenSize()
        params.width = (screenSize[0] * 0.35f).toInt()
        params.height = (screenSize[1] * 0.6f).toInt()
        // Leaves the status button as the only way to close the dialog.
        this.isCancelable = false
        params.windowAnimations = R.style.DialogAnimation1
        window.attributes = params
    }

    override fun initView() {
        mBinding.tvTip.text = "初始化..."
        mBinding.tvStatus.addClickStretchEffect()
        mBinding.tvStatus.background = getShapeDrawable(
            ContextCompat.getColor(
                requireContext(),
                dji.v5.ux.R.color.uxsdk_transparent
            ), dp2px(5f), dp2px(0.1f),
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    override fun initListener() {
        mBinding.tvStatus.text = resources.getString(R.string.cancel_query)
        mBinding.tvStatus.setOnClickListener {
            // When no task has been started, mUploadTask is null and the click only dismisses.
            mViewModel.mUploadTask?.cancel()
            dismiss()
        }
    }


    override fun initData() {
        val filter = data.filter { it.mIsSelected }
        val files = filter.map { it.mMediaFile }
        mBinding.tvTip.text = "正在上传第1/${files.size}个文件"
        // Value "1" calls uploadMaterial with the full data list, and any other value passes the
        // selected items themselves to uploadMaterialNew.
        if (App.platformAppVer == "1") {
            mViewModel.uploadMaterial(data) { i, size ->
                mBinding.tvTip.text = "正在上传第$i/${size}个文件"
                // Completion is recognised only when the reported index reaches the reported
                // total.
                if (i == size) {
                    mBinding.tvTip.text = "文件全部上传完成~"
                    mBinding.aivLoading.visibility = View.GONE
                    mBinding.tvStatus.text = "完成"
                    success()
                }
            }
        } else {
            val files = filter
            mViewModel.uploadMaterialNew(files) { i, size ->
                mBinding.tvTip.text = "正在上传第$i/${size}个文件"
                if (i == size) {
                    mBinding.tvTip.text = "文件全部上传完成~"
                    mBinding.aivLoading.visibility = View.GONE
                    mBinding.tvStatus.text = "完成"
                    // Only this branch also calls upMediaByTask after the last file, before
                    // success.
                    mViewModel.upMediaByTask()
                    success()
                }
            }
        }
    }


}
