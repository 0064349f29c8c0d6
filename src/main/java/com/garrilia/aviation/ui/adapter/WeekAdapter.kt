/*
 * Shows each string in the list as one week row in its text view, with no click handling of its
 * own.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemWeekBinding

class WeekAdapter :BaseQuickAdapter<String, BaseDataBindingHolder<AdapterItemWeekBinding>>(R.layout.adapter_item_week) {
    override fun convert(holder: BaseDataBindingHolder<AdapterItemWeekBinding>, item: String) {
        holder.dataBinding?.tvWeek?.text=item
    }
}
