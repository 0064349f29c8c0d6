/*
 * Lists the photo ratios the camera reports as supported and lets the user pick one, which is
 * written back through the view model. A subscription to the supported-ratio stream rebuilds the
 * shared data list, installs the adapter and wires the row click handler. A second subscription to
 * the current-ratio stream highlights the row whose stored ratio equals the reported value. Both
 * subscriptions are disposed when the view lifecycle reaches ON_DESTROY.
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
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.vm.PictureSettingVM
import dji.sdk.keyvalue.value.camera.PhotoRatio

class PictureRatioFragment : BaseFragment<PictureSettingVM, FragmentPictureRatioBinding>(),View.OnClickListener {
    /**
     * Row models rebuilt on each supported-ratio emission; the item click handler and the
     * current-ratio subscriber both index into it by adapter position.
     */
    private val data = ArrayList<CameraBean>()
    override fun layoutId(): Int = R.layout.fragment_picture_ratio

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        mViewBind.includeTitleBar.tvTile.text = "照片比例"
        mViewBind.root.clipViewRoundRect(4F)
        mViewBind.recyclerRatio.layoutManager = LinearLayoutManager(context)
        val adapts = ItemAdapts(data)
        // The range subscriber clears and refills data, so a new emission replaces the rows
        // instead of appending to them.
        val rangeSub = mViewModel.model.getPhotoRatioRangeDataProcessor().subscribe { ratios ->
            data.clear()

            ratios.forEach { ratio ->
                val cameraBean: CameraBean? = when (ratio) {
                    PhotoRatio.RATIO_4COLON3 -> CameraBean("4:3", "4:3", ratio)
                    PhotoRatio.RATIO_16COLON9 -> CameraBean("16:9", "16:9", ratio)
                    PhotoRatio.RATIO_3COLON2 -> CameraBean("3:2", "3:2", ratio)
                    PhotoRatio.RATIO_SQUARE -> CameraBean("1:1", "1:1", ratio)
                    PhotoRatio.RATIO_18COLON9 -> CameraBean("18:9", "18:9", ratio)
                    PhotoRatio.RATIO_5COLON4 -> CameraBean("5:4", "5:4", ratio)
                    else -> null
                }
                cameraBean?.let {
                    data.add(it)
                }
            }

            mViewBind.recyclerRatio.adapter = adapts
            adapts.setOnItemClickListener { adapter, view, position ->
                adapts.select(position)
                // The third CameraBean argument is kept as mark, so the clicked row's PhotoRatio
                // is read back from it and sent to the model.
                mViewModel.model.setPhotoRatio(data[position].mark as PhotoRatio)
            }
        }
        val ratioSub = mViewModel.model.getPhotoRatioDataProcessor().subscribe {
            val max = data.size
            for (i in 0 until max) {
                // If the current ratio arrives while data is still empty, the loop does nothing
                // and no row is highlighted until the next emission.
                if (data[i].mark == it) {
                    adapts.select(i)
                }
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                rangeSub.dispose()
                ratioSub.dispose()
            }
        })
    }

   override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.tv_back -> findNavController().navigateUp()
            else -> {}
        }
    }
}
