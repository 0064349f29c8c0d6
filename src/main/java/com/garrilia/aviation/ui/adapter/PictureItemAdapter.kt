/*
 * Shows a single-choice menu of CameraBean rows, each with an optional title and a content text
 * that reflects selection. mPosition holds the selected row. select() notifies the old and new
 * rows with the CHECK_BOX payload, so only their selected state is redrawn.
 */
package com.garrilia.aviation.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.model.CameraBean

class PictureItemAdapter(data: MutableList<CameraBean>) :
    BaseQuickAdapter<CameraBean, BaseViewHolder>(
        R.layout.item_camera_menu_layout,
        data
    ) {

    /**
     * Index of the selected row; the first row starts selected.
     */
    private var mPosition = 0

    /**
     * Payload value that tells the payload bind to refresh only the selected state.
     */
    private var CHECK_BOX = 0

    override fun convert(holder: BaseViewHolder, item: CameraBean) {

        // An empty title hides the title view, so content-only rows take no space for it.
        if(item.title.isEmpty()){
            holder.getView<TextView>(R.id.tv_title).visibility=View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_title).visibility=View.VISIBLE
        }

        holder.setText(R.id.tv_title, item.title)

        holder.setText(R.id.tv_content, item.content)

        // The color state list lets the content text color follow the isSelected flag set below.
        ContextCompat.getColorStateList(context,R.drawable.click_picture_selector)?.let { holder.getView<TextView>(R.id.tv_content).setTextColor(it) }

        holder.updateItemSelectedStatus(item)
    }

    override fun convert(holder: BaseViewHolder, item: CameraBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if(payloads[0]==CHECK_BOX){
            holder.updateItemSelectedStatus(item)
        }
    }

    private fun BaseViewHolder.updateItemSelectedStatus(item: CameraBean) {
        // A row is selected when its item's current list position equals mPosition.
        getView<TextView>(R.id.tv_content).isSelected = mPosition == this@PictureItemAdapter.getItemPosition(item)
    }

    fun select(position: Int){
        // Selecting the current row does nothing; otherwise, for example, select(3) from 0 rebinds
        // row 0 as unselected and row 3 as selected.
        if(mPosition != position){
            notifyItemChanged(mPosition, CHECK_BOX)
            mPosition = position
            notifyItemChanged(mPosition, CHECK_BOX)
        }
    }
}
