/*
 * Shows the camera's supported video resolution and frame-rate pairs as a selectable list and
 * writes the chosen pair back through the view model. The list starts with two fixed rows. Each
 * emission from the supported-pairs processor replaces those rows and marks the one matching the
 * current setting. Tapping a row sends its resolution and frame rate to the model and selects it.
 * The subscription ends when the view lifecycle reaches ON_DESTROY.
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
import dji.sdk.keyvalue.value.camera.VideoFrameRate
import dji.sdk.keyvalue.value.camera.VideoResolution
import dji.v5.ux.core.util.CameraUtil

class PlayRatioFragment :
    BaseFragment<PictureSettingVM, FragmentPictureRatioBinding>(), View.OnClickListener {

    /**
     * Backs the adapter and is read by position in the click handler, so it must stay in the same
     * order as the rows on screen.
     */
    private val data = arrayListOf(
        CameraBean("1080/30", "1920x1080/30"),
        CameraBean("4K/30", "3840x2160/30")
    )

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        val cornerRadius = 4f
        mViewBind.root.clipViewRoundRect(cornerRadius)

        mViewBind.includeTitleBar.tvTile.text = "视频尺寸"

        mViewBind.recyclerRatio.layoutManager =
            LinearLayoutManager(context)
        val adapts = ItemAdapts(data)
        mViewBind.recyclerRatio.adapter = adapts

        // Position indexes straight into data, so this relies on the subscription having filled
        // mark and mark1 for every row.
        adapts.setOnItemClickListener { adapter, _, position ->
            run {
                mViewModel.model.setVideoResolution(
                    data[position].mark as VideoResolution,
                    data[position].mark1 as VideoFrameRate
                )//设置分辨率和FPS
                (adapter as ItemAdapts).select(position)
            }
        }

        // Rebuilds data in place on each emission, so the two starting rows are dropped as soon as
        // the first list of supported pairs arrives.
        val rangeSub = mViewModel.model.getVideoResolutionFrameRateProcessor().subscribe {
            data.clear()
            // The resolution's short name and the frame rate together decide which row is
            // selected.
            val current = mViewModel.model.getResolutionAndFrameRateProcessor().value
            // Compared as a short display name, not as a raw VideoResolution value, so the match
            // uses the same text shown in the row.
            val cur = CameraUtil.resolutionShortDisplayName(
                current.resolution
            )

            // Index equals the new row's position in data, because data was just cleared and each
            // entry appends exactly one row.
            it.forEachIndexed { index, s ->
                run {
                    val shortName0 = CameraUtil.resolutionShortDisplayName(s.resolution)
                    // The second label adds "/" and the frame rate's toString() to the short name.
                    val shortName = CameraUtil.resolutionShortDisplayName(s.resolution) + "/" + s.frameRate.toString()
                    data.add(
                        CameraBean(
                            shortName0,
                            shortName,
                            s.resolution,
                            s.frameRate
                        )
                    )

                    // Only the entry with the current resolution and frame rate matches.
                    if (cur == shortName0 && s.frameRate == current.frameRate) {
                        adapts.select(index)
                    }
                }
            }
            // A single full refresh after the loop, since every row may have changed.
            adapts.notifyDataSetChanged()
        }
        // Disposal is bound to the view lifecycle, so emissions stop touching data and the adapter
        // once the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                rangeSub.dispose()
            }
        })

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_back){
            findNavController().navigateUp()
        }
    }

}
