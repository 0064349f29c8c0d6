/*
 * Lists text strings, one row each, with a delete icon. Tapping the icon calls the callback given
 * to setItemOnClicks with the holder's layout position, so the host decides what to remove.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.ItemTtsRecordLayoutBinding
import com.garrilia.aviation.utils.addClickStretchEffect

class TtsRecordAdapter :BaseQuickAdapter<String, BaseDataBindingHolder<ItemTtsRecordLayoutBinding>>(R.layout.item_tts_record_layout) {
    /**
     * If setItemOnClicks was never called, or was called with null, taps on the delete icon do
     * nothing.
     */
    private var itemDelete:((index:Int)->Unit)?=null
    fun setItemOnClicks(itemDelete:((index:Int)->Unit)?=null){
        this.itemDelete=itemDelete
    }
    override fun convert(holder: BaseDataBindingHolder<ItemTtsRecordLayoutBinding>, item: String) {
        holder.dataBinding?.tvContent?.text=item
        holder.dataBinding?.imgTtsDelete?.addClickStretchEffect()
        holder.dataBinding?.imgTtsDelete?.setOnClickListener {
            itemDelete?.invoke(holder.layoutPosition)
        }
    }
}
