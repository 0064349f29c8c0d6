/*
 * Lists joint-command plans, each with a name, update time and selection icon. Taps on the icon go
 * to the onItemClick callback with the tapped position. select then records the plan as the
 * current task and refreshes the old and new rows. The icon's checked state is read from
 * TaskViewModel.taskId on each bind.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemTaskBinding
import com.garrilia.aviation.model.PlanListBean
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.vm.TaskViewModel

class TaskAllianceAdapter(val viewModel: TaskViewModel) :
    BaseQuickAdapter<PlanListBean, BaseDataBindingHolder<AdapterItemTaskBinding>>(R.layout.adapter_item_task) {

    init {
        addChildClickViewIds(R.id.iv_task_select)
    }

    //item点击回调
    var onItemClick: ((PlanListBean, Int) -> Unit)? = null

    var selectPos = -1 //选中位置悬停位置

    /**
     * Calling this with no argument clears the callback.
     */
    fun setOnItemClicks(onItemClicks: ((PlanListBean, Int) -> Unit)? = null) {
        onItemClick = onItemClicks
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemTaskBinding>, item: PlanListBean) {
        holder.dataBinding?.let { binding ->
            binding.tvTaskName.text = item.name
            binding.tvTaskTime.text = java.lang.String.format("更新时间:%s", item.updated_at)

            // Selection is derived from the view model's taskId matching the plan id, not from
            // selectPos.
            binding.ivTaskSelect.isSelected = viewModel.taskId.value == item.id
            binding.ivTaskSelect.setOnClickListener {
                // layoutPosition is read at tap time, so it reflects moves made after this bind.
                onItemClick?.invoke(item, holder.layoutPosition)
            }
        }
    }

    /**
     * Saves the plan id with type 1 and stores the task type under "TASK_TYPE". It then redraws
     * the previously selected row before moving selectPos, so both rows refresh.
     */
    fun select(position: Int) {
        App.localUserInfo.updateTaskId(data[position].id, 1)
        MMKVUtil.encode("TASK_TYPE", "联合指挥")

        notifyItemChanged(selectPos)
        selectPos = position
        notifyItemChanged(position)
    }

}
