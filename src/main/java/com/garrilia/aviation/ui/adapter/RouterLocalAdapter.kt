/*
 * Binds locally stored WayLine entries to the common route row: convert sets the item, fills in
 * the duration and address text, then flushes the bindings. The duration comes from mContent's
 * stored time fields when they are present. Otherwise it is the summed point-to-point distance
 * divided by the first point's speed. Addresses are fetched through RouterViewModel.requestRegeo
 * and cached on the WayLine, so later binds of the same item reuse them without another request.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterRouterCommonBinding
import com.garrilia.aviation.model.Point
import com.garrilia.aviation.model.WayLine
import com.garrilia.aviation.utils.map.MapCalculationLogLatDistance
import com.garrilia.aviation.utils.DateUtil.getHMSByMillisecondTimeStamp
import com.garrilia.aviation.vm.RouterViewModel

class RouterLocalAdapter(private val viewModel: RouterViewModel) : BaseQuickAdapter<WayLine, BaseDataBindingHolder<AdapterRouterCommonBinding>>(
    R.layout.adapter_router_common) {


    override fun convert(holder: BaseDataBindingHolder<AdapterRouterCommonBinding>, item: WayLine) {
        holder.dataBinding?.let { binding ->
            binding.item = item
            showWayLinesTime(binding, item)
            requestAddress(binding, item)
            binding.executePendingBindings()
        }

    }

    /**
     * An mContent value wins outright: its router time and minutes go into the remote time
     * template, and no distance math runs.
     */
    private fun showWayLinesTime(binding: AdapterRouterCommonBinding, wayLine: WayLine) {
        if (wayLine.mContent != null) {
            binding.tvWayTime.text =
                String.format(context.getString(R.string.router_remote_way_time),
                    wayLine.mContent!!.mRouterTime, wayLine.mContent!!.mRouterMin)
            return
        }
        var dis = wayLine.distance.toInt()
        var speed = wayLine.speed.toInt()

        // With two or more points, the item's own distance and speed are discarded. Each segment
        // is truncated to Int before summing, so segments of 120.7 and 80.9 give 200. With a
        // first-point speed of 5.9 (kept as 5), the time is 40, shown as 40000 ms.
        wayLine.mPoints?.let {
            if (it.size > 1) {
                dis = 0
                for (i in 0 until it.size - 1) {
                    val point = it[i]
                    val next = wayLine.mPoints!![i + 1]
                    dis += MapCalculationLogLatDistance.getDistanceTwoMi(point.longitude,
                        point.latitude,
                        next.longitude,
                        next.latitude).toInt()
                }
                speed = it[0].speed.toInt()
            }
        }
        // Integer division; a zero or negative speed shows 0 instead of dividing.
        val time = if (speed > 0) dis / speed.toInt() else 0
        binding.tvWayTime.text =
            String.format(context.getString(R.string.router_way_time),
                getHMSByMillisecondTimeStamp(time * 1000L))
    }

    /**
     * Index 1 of the last mContent coordinate goes into Point's first argument and index 0 into
     * its second; without mContent the last point is used, and an empty point list skips the
     * lookup.
     */
    private fun requestAddress(binding: AdapterRouterCommonBinding, wayLine: WayLine) {
        if (wayLine.mAddress.isNullOrEmpty()) {
            val point = if (wayLine.mContent != null) {
                val coordinate =
                    wayLine.mContent!!.mCoordinatesList[wayLine.mContent!!.mCoordinatesList.size - 1]
                        as List<Double>
                Point(coordinate[1], coordinate[0], 0.0, 0.0, false, isRisky = false)
            } else {
                if (wayLine.mPoints.isNullOrEmpty()) return
                wayLine.mPoints!![wayLine.mPoints!!.size - 1]
            }
            // The holder may be rebound to another item before the reply arrives, so the text is
            // written only while binding.item is still this same object.
            viewModel.requestRegeo(point) {
                wayLine.mAddress = it
                if (binding.item === wayLine) binding.tvWayAddress.text = wayLine.mAddress
            }
        } else {
            binding.tvWayAddress.text = wayLine.mAddress
        }
    }

}
