/*
 * Lists the photo file formats the camera supports and sends the tapped format to the camera
 * through the view model. The list and its adapter are rebuilt on each non-empty emission of the
 * supported-format stream. The current-format stream is subscribed once, during the first such
 * emission, and formatSubscribed guards against a second subscription. Its latest value is kept in
 * currentFormat so that later rebuilds can mark the selected row again. The supported-format
 * subscription is disposed when the view lifecycle reaches ON_DESTROY, and the model's cleanup
 * runs in onDestroy.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentPictureRatioBinding
import com.garrilia.aviation.model.CameraBean
import com.garrilia.aviation.ui.activity.FlightControlActivity
import com.garrilia.aviation.ui.adapter.ItemAdapts
import com.garrilia.aviation.vm.PictureSettingVM
import dji.sdk.keyvalue.value.camera.PhotoFileFormat

class PictureFormatFragment : BaseFragment<PictureSettingVM, FragmentPictureRatioBinding>(), View.OnClickListener {

    val data = arrayListOf<CameraBean>()
    lateinit var adapts: ItemAdapts
    /**
     * Stays null until the camera first reports a format. While it is null, a rebuilt list has no
     * row marked.
     */
    private var currentFormat: PhotoFileFormat? = null
    private var formatSubscribed = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.onClick = this
        mViewBind.includeTitleBar.tvTile.text = "照片格式(拍照模式下有效)"

        val formatsSub = mViewModel.model.getPhotoFileFormatDataProcessor().subscribe {
            // An empty emission leaves the previous rows and adapter as they were.
            if(it.isEmpty()) return@subscribe
            data.clear()
            it.forEach { ratio ->
                data.add(CameraBean(ratio.name,ratio.name,ratio))
            }
            mViewBind.recyclerRatio.layoutManager = LinearLayoutManager(context)
            // A new adapter is made on each rebuild, and the click listener below is attached to
            // that new adapter.
            adapts = ItemAdapts(data)
            mViewBind.recyclerRatio.adapter = adapts
            adapts.setOnItemClickListener { _, _, p1 ->
                adapts.select(p1)
                // The bean's mark holds the PhotoFileFormat value itself, so the cast turns it
                // back into the enum for the setter.
                mViewModel.model.setPhotoFileFormat(data[p1].mark as PhotoFileFormat)
            }
            data.forEachIndexed { index, bean ->
                if(currentFormat != null && bean.mark as PhotoFileFormat == currentFormat) adapts.select(index)
            }
            if (!formatSubscribed) {
                formatSubscribed = true
                // Each reported format updates currentFormat and selects the matching row in the
                // current adapter.
                mViewModel.model.getPhotoFileFormatProcessor().subscribe{ it1 ->
                    currentFormat = it1
                    data.forEachIndexed { index, bean ->
                        if(bean.mark as PhotoFileFormat == it1){
                            adapts.select(index)
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                formatsSub.dispose()
            }
        })
        // Points the model at the activity's current camera index and lens type.
        mViewModel.model.updateCameraSource(FlightControlActivity.cameraIndex, FlightControlActivity.mLensType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> findNavController().navigateUp()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.model.cleanup()
    }
}
