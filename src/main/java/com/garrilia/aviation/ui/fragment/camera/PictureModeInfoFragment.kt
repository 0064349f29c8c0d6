/*
 * Photo-mode settings page with four mode widgets (normal, hyper light, interval and panorama),
 * plus pickers for the interval time and the panorama layout. Three model streams drive the
 * display: camera mode, time interval and panorama mode. The dispose action for each stream is
 * queued in mDisposers and run in onDestroyView. User input goes the other way. Tapping a widget
 * highlights it and sets the camera mode. Picking a list position is mapped to an interval in
 * seconds or to a PhotoPanoramaMode before the model's setter is called. The model's cleanup runs
 * in onDestroy.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentPictureModeInfoBinding
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.vm.PictureSettingVM
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.PhotoPanoramaMode

class PictureModeInfoFragment : BaseFragment<PictureSettingVM, FragmentPictureModeInfoBinding>(), View.OnClickListener {

    /**
     * Interval labels. The picker position maps to 5.0, 7.0, 10.0, 15.0, 20.0 or 30.0 in this same
     * order, so the labels and that mapping must change together.
     */
    var intervalList = arrayListOf("5s", "7s", "10s", "15s", "20s", "30s")
    /**
     * Panorama labels. Index 0 means MODE_3x1, 1 means MODE_3x3 and 2 means MODE_SPHERE, both when
     * writing the mode and when reading it back.
     */
    var panoramaList = arrayListOf("3x1", "3x3", "8x3")

    /**
     * Dispose actions for the subscriptions made by this view. They are run and then removed in
     * onDestroyView, so a recreated view adds fresh ones.
     */
    private val mDisposers = mutableListOf<() -> Unit>()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.onClick = this
        mViewBind.root.clipViewRoundRect(4f)
        mViewBind.includeTitleBar.tvTile.text = "拍照"

        val modeSub = mViewModel.model.getCameraModeDataProcessor().subscribe {
            // Clears every highlight first, so only the reported mode ends up highlighted. A mode
            // other than these four leaves none highlighted.
            allNotSelect()
            when(it){
                CameraMode.PHOTO_NORMAL -> mViewBind.widgetPhotoNormal.selectBgColor(true)
                CameraMode.PHOTO_HYPER_LIGHT -> mViewBind.widgetPhotoHyperLight.selectBgColor(true)
                CameraMode.PHOTO_INTERVAL -> mViewBind.widgetPhotoInterval.selectBgColor(true)
                CameraMode.PHOTO_PANORAMA -> mViewBind.widgetPhotoPanorama.selectBgColor(true)
                else -> {}
            }

        }
        val intervalSub = mViewModel.model.getTimeIntervalSettings().subscribe {
            mViewBind.widgetPhotoInterval.setContent(it.interval)
            // Finds the widget's displayed text in intervalList; for example, "10s" gives position
            // 2. Text with no matching label gives -1, and the picker position stays as it was.
            val indexOf = intervalList.indexOf(mViewBind.widgetPhotoInterval.getContent())
            if (indexOf != -1) {
                mViewBind.widgetPhotoInterval.updatePosition(indexOf)
            }
        }
        val panoramaSub = mViewModel.model.getPanoramaMode().toFlowableOnUI().subscribe {
            // Any mode other than MODE_3x3 and MODE_SPHERE, MODE_3x1 included, is shown as "3x1".
            val content = when(it){
                PhotoPanoramaMode.MODE_3x3 -> panoramaList[1]
                PhotoPanoramaMode.MODE_SPHERE -> panoramaList[2]
                else -> panoramaList[0]
            }
            mViewBind.widgetPhotoPanorama.setPanorama(content)
            val indexOf = panoramaList.indexOf(mViewBind.widgetPhotoPanorama.getContent())
            if (indexOf != -1) {
                mViewBind.widgetPhotoPanorama.updatePosition(indexOf)
            }
        }
        mDisposers.add { modeSub.dispose() }
        mDisposers.add { intervalSub.dispose() }
        mDisposers.add { panoramaSub.dispose() }
        // Maps the picker position to seconds; for example, position 3 gives 15.0. Any position
        // above 4 falls through to 30.0.
        mViewBind.widgetPhotoInterval.setPictureData(intervalList) {
            mViewModel.model.setTimeInterval(when(it){
                0 -> 5.0
                1 -> 7.0
                2 -> 10.0
                3 -> 15.0
                4 -> 20.0
                else -> 30.0
            })
        }
        // Any position of 2 or more selects MODE_SPHERE. The label is set straight away rather
        // than waiting for the panorama stream to report back.
        mViewBind.widgetPhotoPanorama.setPictureData(panoramaList) {
            mViewModel.model.setPhotoPanoramaMode(when(it){
                0 -> PhotoPanoramaMode.MODE_3x1
                1 -> PhotoPanoramaMode.MODE_3x3
                else -> PhotoPanoramaMode.MODE_SPHERE
            })
            mViewBind.widgetPhotoPanorama.setPanorama(panoramaList[it])
        }
    }

    private fun allNotSelect() {
        mViewBind.widgetPhotoNormal.selectBgColor(false)
        mViewBind.widgetPhotoHyperLight.selectBgColor(false)
        mViewBind.widgetPhotoInterval.selectBgColor(false)
        mViewBind.widgetPhotoPanorama.selectBgColor(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> findNavController().navigateUp()
            // The highlight is set before the camera confirms the change. If the mode stream later
            // reports a different mode, that mode is highlighted instead.
            R.id.widget_photo_normal -> {
                allNotSelect()
                mViewBind.widgetPhotoNormal.selectBgColor(true)
                mViewModel.model.setCameraMode(CameraMode.PHOTO_NORMAL)
            }
            R.id.widget_photo_hyper_light -> {
                allNotSelect()
                mViewBind.widgetPhotoHyperLight.selectBgColor(true)
                mViewModel.model.setCameraMode(CameraMode.PHOTO_HYPER_LIGHT)
            }
            R.id.widget_photo_interval -> {
                allNotSelect()
                mViewBind.widgetPhotoInterval.selectBgColor(true)
                mViewModel.model.setCameraMode(CameraMode.PHOTO_INTERVAL)
            }
            R.id.widget_photo_panorama -> {
                allNotSelect()
                mViewBind.widgetPhotoPanorama.selectBgColor(true)
                mViewModel.model.setCameraMode(CameraMode.PHOTO_PANORAMA)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Disposes all three subscriptions so that none of them updates widgets of a destroyed
        // view.
        mDisposers.forEach { it() }
        mDisposers.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mViewModel.model.cleanup()
        super.onDestroy()
    }
}
