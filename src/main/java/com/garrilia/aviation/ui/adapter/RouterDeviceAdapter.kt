/*
 * Binds route lines through data binding by assigning each PointLine to the row's binding. When
 * App.platformAppVer is "1", each row also shows a formatted duration and an address from the view
 * model's reverse geocoding, and gets a delete button that reports the line and its position
 * through onItemDelOnCalls. The address arrives asynchronously; it is written back onto the item
 * and shown only while the row is still bound to that same item.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterRouterDeviceBinding
import com.garrilia.aviation.model.Point
import com.garrilia.aviation.model.PointLine
import com.garrilia.aviation.utils.map.MapCalculationLogLatDistance
import com.garrilia.aviation.utils.DateUtil.getHMSByMillisecondTimeStamp
import com.garrilia.aviation.vm.RouteDeviceVM

class RouterDeviceAdapter(private val viewModel: RouteDeviceVM) : BaseQuickAdapter<PointLine, BaseDataBindingHolder<AdapterRouterDeviceBinding>>(R.layout.adapter_router_device,null) {

    /**
     * Receives the line to delete and the row's layout position at the moment of the tap.
     */
    var onItemDelOnCalls: ((PointLine,Int) -> Unit)? = null

    fun setOnItemDelOnCall(onItemDelOnCall: ((PointLine,Int) -> Unit)? = null){
        this.onItemDelOnCalls = onItemDelOnCall
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterRouterDeviceBinding>, item: PointLine) {
        val data = holder.dataBinding ?: return

        data.item = item

        if (App.platformAppVer == "1") {
            // duration is multiplied by 1000 before formatting, so a duration of 90 becomes 90000
            // ms.
            data.tvWayTime.text = String.format(
                context.getString(R.string.router_way_time), getHMSByMillisecondTimeStamp(
                    item.duration * 1000L
                )
            )
            requestAddress(data,item)
            data.imgDelete.setOnClickListener {
                // layoutPosition is read when the click happens, not at bind time, so it reflects
                // moves made after binding.
                onItemDelOnCalls?.invoke(item,holder.layoutPosition)
            }
        }

        // Applies the item assignment now rather than on the next frame, so the row shows correct
        // data before it is drawn or measured.
        data.executePendingBindings()
    }

    private fun showWayLinesTime(binding: AdapterRouterDeviceBinding, wayLine: PointLine){

        if (wayLine.mContent != null) {
            binding.tvWayTime.text = String.format(
                context.getString(R.string.router_remote_way_time),
                wayLine.mContent!!.mRouterTime,
                wayLine.mContent!!.mRouterMin
            )
            return
        }

        var speed = wayLine.speed

        var distance = wayLine.distance

        val wayPoints = wayLine.mPoints

        var ms = 0L

        if (wayPoints?.isNotEmpty() == true && wayPoints.size > 1) {

            val maxIndex = wayPoints.size - 1

            var i = 0

            distance = 0

            while (i < maxIndex) {
                distance += MapCalculationLogLatDistance.getDistanceTwoMi(
                    wayPoints[i].longitude,
                    wayPoints[i].latitude,
                    wayPoints[i + 1].longitude,
                    wayPoints[i + 1].latitude
                )
                    .toInt()

                i++
            }

            speed = wayPoints[0].speed.toInt()
        }

        if (speed > 0) {
            ms = (distance / speed).toLong()
        }

        binding.tvWayTime.text = String.format(
            context.getString(R.string.router_way_time), getHMSByMillisecondTimeStamp(
                ms * 1000
            )
        )
    }

    private fun requestAddress(binding: AdapterRouterDeviceBinding, wayLine: PointLine){
        // The address is looked up from the line's own coordinates. The result is stored on the
        // item and shown in the row while the row still holds this line.
        viewModel.requestRegeo(Point(wayLine.latitude.toDouble(),wayLine.longitude.toDouble(),0.0,0.0,false,false)){
            wayLine.mAddress = it

            // The identity check stops a slow reply from writing its address into a row that has
            // since been rebound to another line.
            if (binding.item === wayLine) {
                binding.tvWayAddress.text = wayLine.mAddress
            }
        }
    }


}
