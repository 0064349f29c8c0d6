/*
 * Binds remote WayLine entries to the remote route row and loads each map thumbnail with Glide,
 * showing ic_main on error. When App.platformAppVer is "1", the duration and address follow the
 * same rules as the local list: stored mContent times, or summed segment distances, plus a
 * reverse-geocoded end point. For any other value, the duration is simply distance over speed. In
 * that mode a cached address is shown but never requested.
 */
package com.garrilia.aviation.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterRouterRemoteBinding
import com.garrilia.aviation.model.Point
import com.garrilia.aviation.model.WayLine
import com.garrilia.aviation.utils.map.MapCalculationLogLatDistance
import com.garrilia.aviation.utils.DateUtil.getHMSByMillisecondTimeStamp
import com.garrilia.aviation.vm.RouterViewModel

class RouterRemoteAdapter(private val viewModel: RouterViewModel) : BaseQuickAdapter<WayLine, BaseDataBindingHolder<AdapterRouterRemoteBinding>>(
    R.layout.adapter_router_remote) {


    override fun convert(holder: BaseDataBindingHolder<AdapterRouterRemoteBinding>, item: WayLine) {
        holder.dataBinding?.let {binding ->
            binding.item = item
            // Glide is tied to the adapter's context; an unloadable imgUrl falls back to the
            // ic_main mipmap.
            Glide.with(context)
                .load(item.imgUrl)
                .error(R.mipmap.ic_main)
                .into(binding.ivMap)

            if (App.platformAppVer == "1") {
                showWayLinesTime(binding, item)
                requestAddress(binding, item)
            } else {
                // Here the item's own distance and speed are used directly, and a speed of 0 or
                // less gives a time of 0. For example, distance 3000 at speed 10 gives 300, passed
                // on as 300000 ms.
                val time = if (item.speed > 0) item.distance / item.speed else 0
                binding.tvWayTime.text =
                    String.format(context.getString(R.string.router_way_time),
                        getHMSByMillisecondTimeStamp(time * 1000L))
                // This early return leaves convert before executePendingBindings, so the item set
                // above is applied on the normal binding pass instead of immediately.
                if (!item.mAddress.isNullOrEmpty()) {
                    binding.tvWayAddress.text = item.mAddress
                    return
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * If mContent is present, its stored router time and minutes are shown and the method returns
     * early.
     */
    private fun showWayLinesTime(binding: AdapterRouterRemoteBinding, wayLine: WayLine) {
        if (wayLine.mContent != null) {
            binding.tvWayTime.text =
                String.format(context.getString(R.string.router_remote_way_time),
                    wayLine.mContent!!.mRouterTime, wayLine.mContent!!.mRouterMin)
            return
        }
        var dis = wayLine.distance.toInt()
        var speed = wayLine.speed.toInt()

        // More than one point replaces the stored figures: the truncated Int segment distances are
        // summed and the first point's speed is used. Three points with 50.4 and 70.8 between them
        // give 120; at speed 4 that is 30 seconds.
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

        // Integer division, guarded so a zero or negative speed displays 0.
        val time = if (speed > 0) dis / speed else 0
        binding.tvWayTime.text =
            String.format(context.getString(R.string.router_way_time),
                getHMSByMillisecondTimeStamp(time * 1000L))
    }

    /**
     * A lookup happens only when mAddress is null or empty. The target is the last mContent
     * coordinate, with its index 1 and index 0 swapped into Point's first two arguments, or
     * otherwise the last of mPoints.
     */
    private fun requestAddress(binding: AdapterRouterRemoteBinding, wayLine: WayLine) {
        if (wayLine.mAddress.isNullOrEmpty()) {
            val point = if (wayLine.mContent != null) {
                val coordinate =
                    wayLine.mContent!!.mCoordinatesList[wayLine.mContent!!.mCoordinatesList.size - 1] as List<Double>
                Point(coordinate[1], coordinate[0], 0.0, 0.0, false, isRisky = false)
            } else {
                if (wayLine.mPoints.isNullOrEmpty()) return
                wayLine.mPoints!![wayLine.mPoints!!.size - 1]
            }
            // The result is cached on the WayLine first; the view is updated only if this binding
            // still holds the same object, since the holder may have been recycled.
            viewModel.requestRegeo(point) {
                wayLine.mAddress = it
                if (binding.item === wayLine) binding.tvWayAddress.text = wayLine.mAddress
            }
        } else {
            binding.tvWayAddress.text = wayLine.mAddress
        }
    }

}
