/*
 * Lists camera menu entries with a title and content, and highlights one selected row. mPosition
 * holds the selected index, and select moves it and requests partial rebinds with a payload. The
 * payload overload of convert then refreshes only the background instead of the whole row.
 */
package com.garrilia.aviation.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.model.CameraBean

class ItemAdapts(data: MutableList<CameraBean>): BaseQuickAdapter<CameraBean, BaseViewHolder>(R.layout.item_camera_menu_layout,data) {
    /**
     * Payload marker passed to notifyItemChanged. Its value is 0, which is what the payload
     * convert checks for.
     */
    private var CHECK_BOX  = 0
    /**
     * Index of the selected row. It starts at 0, so the first row is highlighted before any select
     * call.
     */
    private var mPosition = 0
    override fun convert(holder: BaseViewHolder, item: CameraBean) {
        if (item.title.isEmpty()){
            holder.getView<TextView>(R.id.tv_title).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_content,item.content)
        updateItemSelectedStatus(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: CameraBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Reads only the first payload and casts it to Int.
        val o = payloads[0] as Int
        if (o == CHECK_BOX){
            updateItemSelectedStatus(holder, item)
        }
    }

    private fun updateItemSelectedStatus(holder: BaseViewHolder, item: CameraBean){
        // getItemPosition looks the item up in the data list, so the highlight follows the item's
        // current index.
        if(mPosition == getItemPosition(item)){
            holder.setBackgroundColor(R.id.frame_bg,context.getColor(R.color.color_174277))
        }else{
            holder.setBackgroundColor(R.id.frame_bg,context.getColor(R.color.uxsdk_transparent))
        }
    }

    /**
     * Selecting the current row again does nothing. Otherwise the old row and then the new row are
     * each rebound with the payload; for example, select(3) from 0 refreshes rows 0 and 3.
     */
    fun select(position: Int){
        if (mPosition != position) {
            notifyItemChanged(mPosition,CHECK_BOX)
            mPosition = position
            notifyItemChanged(mPosition,CHECK_BOX)
        }
    }
}
