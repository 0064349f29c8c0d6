/*
 * Shows the camera's current photo mode, ratio and file format as icons, and opens the matching
 * detail page when its entry is tapped. Four subscriptions each drive one part of the view, and
 * their disposal closures are collected in mDisposers. onDestroyView runs and clears those
 * closures. onDestroy later calls cleanup on the shared model. Navigation goes through the
 * controller of the host with id camera_menu_fragment, so the cameraMenuFragment actions resolve
 * on that host's graph.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentPictureSettingBinding
import com.garrilia.aviation.vm.PictureSettingVM
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.camera.PhotoRatio

class PictureSettingFragment : BaseFragment<PictureSettingVM, FragmentPictureSettingBinding>() {

    /**
     * One disposal closure per subscription made in initView; the list is cleared after running,
     * so a recreated view starts with only its own closures.
     */
    private val mDisposers = mutableListOf<() -> Unit>()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        val modeSub = mViewModel.model.getCameraModeDataProcessor().subscribe {
            // A mode without a case here leaves whatever icon was shown before in place; the ratio
            // and format subscribers below behave the same way.
            when (it) {
                CameraMode.PHOTO_NORMAL -> mViewBind.imgModeShow.setImageResource(R.mipmap.ic_juxing)
                CameraMode.PHOTO_HYPER_LIGHT -> mViewBind.imgModeShow.setImageResource(R.mipmap.ic_moon)
                CameraMode.PHOTO_INTERVAL -> mViewBind.imgModeShow.setImageResource(R.mipmap.ic_timing)
                CameraMode.PHOTO_PANORAMA -> mViewBind.imgModeShow.setImageResource(R.mipmap.ic_panorama)
                else -> {}
            }
        }
        val ratioSub = mViewModel.model.getPhotoRatioDataProcessor().subscribe {
            when (it) {
                PhotoRatio.RATIO_4COLON3 -> mViewBind.imgRatioShow.setImageResource(R.mipmap.ic_ratio4to3)
                PhotoRatio.RATIO_16COLON9 -> mViewBind.imgRatioShow.setImageResource(R.mipmap.ic_ratio16to9)
                PhotoRatio.RATIO_3COLON2 -> mViewBind.imgRatioShow.setImageResource(R.mipmap.ic_ratio3to2)
                PhotoRatio.RATIO_SQUARE -> mViewBind.imgRatioShow.setImageResource(R.mipmap.ic_ratio1to1)
                PhotoRatio.RATIO_18COLON9 -> mViewBind.imgRatioShow.setImageResource(R.mipmap.ic_ratio18to9)
                PhotoRatio.RATIO_5COLON4 -> mViewBind.imgRatioShow.setImageResource(R.mipmap.ic_ratio5to4)
                else -> {}
            }
        }
        val formatSub = mViewModel.model.getPhotoFileFormatProcessor().subscribe {
            when (it) {
                PhotoFileFormat.RAW -> mViewBind.imgFormatShow.setImageResource(R.mipmap.ic_raw_sign)
                PhotoFileFormat.JPEG -> mViewBind.imgFormatShow.setImageResource(R.mipmap.ic_jpg_sign)
                PhotoFileFormat.RAW_JPEG -> mViewBind.imgFormatShow.setImageResource(R.mipmap.ic_rjpg_sign)
                else -> {}
            }
        }
        // The storage entry is hidden when the camera reports no stream sources, and shown again
        // when it reports some.
        val streamSub = mViewModel.model.getCameraStreamSettingsInfoProcessor().subscribe {
            if (it.cameraVideoStreamSources.isEmpty()){
                mViewBind.openStore.visibility=View.GONE
            } else {
                mViewBind.openStore.visibility=View.VISIBLE
            }
        }
        mDisposers.add { modeSub.dispose() }
        mDisposers.add { ratioSub.dispose() }
        mDisposers.add { formatSub.dispose() }
        mDisposers.add { streamSub.dispose() }

        }

    override fun onClick(view: View?) {
        // The controller is looked up from the activity by host id rather than from this fragment,
        // so the action ids must belong to that host's graph.
        val findNavController = requireActivity().let {
            Navigation.findNavController( it, R.id.camera_menu_fragment )
        }
        when (view?.getId()) {
            R.id.open_picture -> findNavController.navigate(R.id.action_cameraMenuFragment_to_pictureModeInfoFragment)
            R.id.open_ratio -> findNavController.navigate(R.id.action_cameraMenuFragment_to_pictureRatioFragment)
            R.id.open_format -> findNavController.navigate(R.id.action_cameraMenuFragment_to_pictureFormatFragment)
            R.id.open_store -> findNavController.navigate(R.id.action_cameraMenuFragment_to_pictureStoreFragment)
            else -> {}
        }
    }

    /**
     * Subscriptions are released together with the view because every callback writes to
     * mViewBind.
     */
    override fun onDestroyView() {
        mDisposers.forEach { it() }
        mDisposers.clear()
        super.onDestroyView()
    }

    /**
     * cleanup runs only when the fragment itself is destroyed, after its view has been torn down,
     * so the model stays usable across view recreation.
     */
    override fun onDestroy() {
        mViewModel.model.cleanup()
        super.onDestroy()
    }
}
