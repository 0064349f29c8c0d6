/*
 * Lists video file formats and highlights the one in use. The list starts with MP4 and MOV rows,
 * and each emission of the supported-formats stream on the UI thread replaces them with the
 * reported names. The row whose name equals the current format is then selected, and the adapter
 * is notified. The subscription is disposed when the view lifecycle reaches ON_DESTROY.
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
import com.garrilia.aviation.ui.adapter.ItemAdapts
import com.garrilia.aviation.vm.PictureSettingVM

class PlayFormatFragment : BaseFragment<PictureSettingVM, FragmentPictureRatioBinding>(),
    View.OnClickListener {
    private val data = arrayListOf(
        CameraBean("MP4", "MP4"),
        CameraBean("MOV", "MOV")
    )
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        mViewBind.includeTitleBar.tvTile.text = "视频格式"
        mViewBind.recyclerRatio.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerRatio.adapter = ItemAdapts(data)

        val formatsSub = mViewModel.model.getVideoFileFormatsProcessor().toObservableOnUI().subscribe {
            data.clear()
           // The current format is read once per emission, so a later format change alone does not
           // move the selection.
           val string= mViewModel.model.getVideoFileFormatProcessor().value.name
            it.forEachIndexed { index, videoFileFormat ->
                val cameraBean = CameraBean(videoFileFormat.name, videoFileFormat.name)
                data.add(cameraBean)
                if (string== videoFileFormat.name){
                    (mViewBind.recyclerRatio.adapter as ItemAdapts).select(index)
                }
            }
            // data is mutated in place under the same adapter, so a full refresh is needed to show
            // the new rows.
            mViewBind.recyclerRatio.adapter?.notifyDataSetChanged()
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                formatsSub.dispose()
            }
        })

    }

    override fun onClick(p0: View?) {
        when (p0?.getId()) {
            R.id.tv_back -> findNavController().navigateUp()
            else -> {}
        }
    }
}
