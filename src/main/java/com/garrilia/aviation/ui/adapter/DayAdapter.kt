/*
 * Binds calendar day cells: each cell shows its day number, picks a text colour from mIsMonth, and
 * shows the selection and message markers according to their flag values.
 */
package com.garrilia.aviation.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemDayBinding
import com.garrilia.aviation.model.CustomDayData

class DayAdapter :
    BaseQuickAdapter<CustomDayData, BaseDataBindingHolder<AdapterItemDayBinding>>(R.layout.adapter_item_day) {
    override fun convert(holder: BaseDataBindingHolder<AdapterItemDayBinding>, item: CustomDayData) {
        holder.dataBinding?.apply {
            this.tvNumberDay.text = item.mDayNumber
            // An mIsMonth value of 0 or 2 gives grey text; any other value gives white.
            if (item.mIsMonth.toInt() == 0 || item.mIsMonth.toInt() == 2) {
                this.tvNumberDay.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_A1A1A1
                    )
                )
            } else {
                this.tvNumberDay.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
            // Only the value 2 shows the selection marker. INVISIBLE is used instead of GONE so
            // the cell keeps the same size.
            if (item.mIsSelected == 2) {
                this.viewSelect.visibility = View.VISIBLE
            } else {
                this.viewSelect.visibility = View.INVISIBLE
            }
            // The message marker follows the same rule: only the value 2 shows it.
            if (item.mIsMessage == 2) {
                this.viewMessage.visibility = View.VISIBLE
            } else {
                this.viewMessage.visibility = View.INVISIBLE
            }
        }
    }
}
