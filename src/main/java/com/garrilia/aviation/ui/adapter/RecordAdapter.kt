/*
 * Binds flight record rows: number, device type, serial, range, duration, area, event and a route
 * image. Taps on the route image go through the child click listener registered in init.
 */
package com.garrilia.aviation.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemRecordBinding
import com.garrilia.aviation.model.FlyRecordR

class RecordAdapter :BaseQuickAdapter<FlyRecordR, BaseDataBindingHolder<AdapterItemRecordBinding>>(R.layout.adapter_item_record,null){

    init {
        addChildClickViewIds(R.id.iv_route_line)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemRecordBinding>, item: FlyRecordR) {
        val dataBinding = holder.dataBinding ?: return

        dataBinding.tvNumber.text = item.mNumber

        dataBinding.tvDeviceType.text = item.mType

        dataBinding.tvDeviceSn.text = item.mSn

        // mVoyage is parsed as a float and truncated, so 12.7 is shown as 12.
        dataBinding.tvRange.text = item.mVoyage.toFloat().toInt().toString()

        // mCostTime is treated as seconds: 120 shows as "2分", while 125 shows as "2分5秒".
        if (item.mCostTime.toInt() % 60 ==0){
            dataBinding.tvTime.text = "${item.mCostTime.toInt() / 60}分"
        }else{
            dataBinding.tvTime.text = "${item.mCostTime.toInt() / 60}分${item.mCostTime.toInt() % 60}秒"
        }

        dataBinding.tvArea.text = item.mArea.toInt().toString()

        dataBinding.tvEvent.text = item.mEvent

        // With no URL, any pending Glide load on the view is cleared first, so a late image from a
        // recycled row cannot replace the default map drawable.
        if (item.mUrl.isNotEmpty()){
            Glide.with(context).load(item.mUrl).into(dataBinding.ivRouteLine)
        }else{
            Glide.with(context).clear(dataBinding.ivRouteLine)
            dataBinding.ivRouteLine.setImageResource(R.drawable.ic_map)
        }
    }


}
