/*
 * Lets the user choose which camera streams photos are stored from, using four checkable buttons.
 * Each button's listener adds or removes its source type in the shared camera list and sends the
 * whole list to the model. The model is set up before the stream-settings subscription, and that
 * subscription checks the button for each source the camera reports. Checking a button from there
 * fires its listener too, so reported sources are added to camera and pushed back. The
 * subscription is disposed in onDestroyView.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentPictureStoreBinding
import com.garrilia.aviation.vm.PictureSettingVM
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType

class PictureStoreFragment : BaseFragment<PictureSettingVM, FragmentPictureStoreBinding>(), View.OnClickListener {
    /**
     * Sources currently checked; it mirrors the buttons because it changes only inside their
     * change listeners.
     */
    private val camera = ArrayList<CameraVideoStreamSourceType>()
    /**
     * Disposal closure for the stream-settings subscription; nulled after use so a second
     * onDestroyView does nothing.
     */
    private var streamSettingsDispose: (() -> Unit)? = null
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        mViewBind.includeTitleBar.tvTile.text = "照片存储(单拍模式下有效)"

        mViewBind.rbDefaultCamera.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                camera.add(CameraVideoStreamSourceType.DEFAULT_CAMERA)
            } else {
                camera.remove(CameraVideoStreamSourceType.DEFAULT_CAMERA)
            }
            mViewModel.model.setCameraStream(camera)
        }
        mViewBind.rbWideCamera.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                camera.add(CameraVideoStreamSourceType.WIDE_CAMERA)
            } else {
                camera.remove(CameraVideoStreamSourceType.WIDE_CAMERA)
            }
            mViewModel.model.setCameraStream(camera)
        }
        mViewBind.rbZoomCamera.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                camera.add(CameraVideoStreamSourceType.ZOOM_CAMERA)
            } else {
                camera.remove(CameraVideoStreamSourceType.ZOOM_CAMERA)
            }
            mViewModel.model.setCameraStream(camera)
        }
        mViewBind.rbInfraredCamera.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                camera.add(CameraVideoStreamSourceType.INFRARED_CAMERA)
            } else {
                camera.remove(CameraVideoStreamSourceType.INFRARED_CAMERA)
            }
            mViewModel.model.setCameraStream(camera)
        }
        // setup is called before subscribing, and the processor's values are read only in the
        // subscription below.
        mViewModel.model.setup()

        val streamSettingsSubscription = mViewModel.model.getCameraStreamSettingsInfoProcessor().subscribe {
            val cameraVideoStreamSources: MutableList<CameraVideoStreamSourceType> =
                it.cameraVideoStreamSources
            // Buttons are only ever set to checked here, so a source missing from a later report
            // stays checked and stays in camera.
            for (cameraVideoStreamSourceType in cameraVideoStreamSources) {
                when (cameraVideoStreamSourceType) {
                    CameraVideoStreamSourceType.DEFAULT_CAMERA -> mViewBind.rbDefaultCamera.isChecked =
                        true

                    CameraVideoStreamSourceType.WIDE_CAMERA -> mViewBind.rbWideCamera.isChecked = true
                    CameraVideoStreamSourceType.ZOOM_CAMERA -> mViewBind.rbZoomCamera.isChecked = true
                    CameraVideoStreamSourceType.INFRARED_CAMERA -> mViewBind.rbInfraredCamera.isChecked =
                        true

                    else -> {

                    }
                }
            }
        }
        streamSettingsDispose = { streamSettingsSubscription.dispose() }
    }

    override fun onDestroyView() {
        streamSettingsDispose?.invoke()
        streamSettingsDispose = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.tv_back -> findNavController().navigateUp()
            else -> {}
        }
    }


}
