/*
 * Lists smart-inspection tasks with a Glide-loaded picture, task name, creation time and selection
 * icon. The icon's checked state comes from matching TaskViewModel.taskId against each task's
 * flightId. Icon taps are passed to onItemClick. select then stores the flight id as the current
 * task and redraws the old and new rows.
 */
package com.garrilia.aviation.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemTaskBinding
import com.garrilia.aviation.model.TaskSmartData
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.getTimeToString
import com.garrilia.aviation.vm.TaskViewModel
import java.util.Date

class TaskSmartAdapter(val viewModel: TaskViewModel) :
    BaseQuickAdapter<TaskSmartData, BaseDataBindingHolder<AdapterItemTaskBinding>>(R.layout.adapter_item_task) {
    init {
        addChildClickViewIds(R.id.iv_task_select)
    }

    //item点击回调
    var onItemClick: ((TaskSmartData, Int) -> Unit)? = null

    var selectPos = -1 //选中位置悬停位置

    /**
     * Leaving the argument out resets onItemClick to null, so icon taps do nothing.
     */
    fun setOnItemClicks(onItemClicks: ((TaskSmartData, Int) -> Unit)? = null) {
        onItemClick = onItemClicks
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemTaskBinding>, item: TaskSmartData) {
        holder.dataBinding?.let { binding ->
            binding.item = item
            // A failed or missing image URL falls back to the ic_main mipmap.
            Glide.with(context).load(item.imgUrl).error(R.mipmap.ic_main)
                .into(binding.ivTaskPicture)

            binding.tvTaskName.text = item.taskName
            // createTime is passed straight to Date, so it is read as epoch milliseconds before
            // being formatted with getTimeToString.
            binding.tvTaskTime.text =
                java.lang.String.format("更新时间:%s", Date(item.createTime).getTimeToString())

            // The match is made on flightId, the same id that select saves.
            binding.ivTaskSelect.isSelected = viewModel.taskId.value == item.flightId
            binding.ivTaskSelect.setOnClickListener {
                // The position is taken from the holder when the tap happens, not when the row was
                // bound.
                onItemClick?.invoke(item, holder.layoutPosition)
            }
        }
    }

    /**
     * Saves flightId with type 0 and stores the task type under "TASK_TYPE". It then notifies the
     * old selectPos and the new position so that both icons rebind.
     */
    fun select(position: Int) {
        App.localUserInfo.updateTaskId(data[position].flightId, 0)
        MMKVUtil.encode("TASK_TYPE", "智能巡检")

        notifyItemChanged(selectPos)
        selectPos = position
        notifyItemChanged(position)
    }

}
