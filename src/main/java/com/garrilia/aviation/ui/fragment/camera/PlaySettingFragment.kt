/*
 * Shows a summary of the current video settings and opens a sub-page for resolution, format or
 * storage. Three subscriptions to model processors update the labels. The resolution and format
 * labels are fed through toObservableOnUI, and the stream subscription is used as it is. Each
 * subscription's dispose is stored in mDisposers. onDestroyView runs and clears them before
 * calling super.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentPlaySettingBinding
import com.garrilia.aviation.vm.PictureSettingVM
import dji.v5.ux.core.util.CameraUtil

class PlaySettingFragment :
        BaseFragment<PictureSettingVM, FragmentPlaySettingBinding>(), View.OnClickListener {

    /**
     * Filled in initView and emptied in onDestroyView, so each dispose runs once.
     */
    private val mDisposers = mutableListOf<() -> Unit>()

    override fun initView(savedInstanceState: Bundle?) {

        //视频比例
        val ratioSub = mViewModel.model.getResolutionAndFrameRateProcessor().toObservableOnUI().subscribe {
            val shortName = CameraUtil.resolutionShortDisplayName(it.resolution)
            mViewBind.tvRatioInfo.text = shortName
        }
        
        val formatSub = mViewModel.model.getVideoFileFormatProcessor().toObservableOnUI().subscribe {
            mViewBind.tvFormatInfo.text = it.name
        }

        //没有存储，不显示
        val streamSub = mViewModel.model.getCameraStreamSettingsInfoProcessor().subscribe {
            // Checked on every emission, so the storage entry reappears once any video stream
            // source is reported.
            if (it.cameraVideoStreamSources.isEmpty()){
                mViewBind.openStore.visibility = View.GONE
            } else {
                mViewBind.openStore.visibility = View.VISIBLE
            }
        }
        mDisposers.add { ratioSub.dispose() }
        mDisposers.add { formatSub.dispose() }
        mDisposers.add { streamSub.dispose() }

        mViewBind.setOnClick(this)
    }

    override fun onClick(v: View?) {
        // Uses the controller of the camera_menu_fragment host in the activity. Navigation throws
        // if that view has no NavController.
        val navController: NavController = Navigation.findNavController(
            requireActivity(),
            R.id.camera_menu_fragment
        )

        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.open_ratio -> navController.navigate(R.id.action_cameraMenuFragment_to_playRatioFragment)
            R.id.open_format -> navController.navigate(R.id.action_cameraMenuFragment_to_playFormatFragment)
            R.id.open_store -> navController.navigate(R.id.action_cameraMenuFragment_to_playStoreFragment)
        }
    }

    override fun onDestroyView() {
        mDisposers.forEach { it() }
        mDisposers.clear()
        super.onDestroyView()
    }

}
