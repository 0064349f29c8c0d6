/*
 * Shows the plan list from the activity-scoped TaskViewModel and lets the user confirm one plan as
 * the task. The planListData observer fills the adapter after initData requests the list. The
 * dialog's right button stores the plan's id in the shared taskId. The taskId observer then
 * highlights every row with that id.
 */
package com.garrilia.aviation.ui.fragment.task

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentTaskAllianceBinding
import com.garrilia.aviation.ui.adapter.TaskAllianceAdapter
import com.garrilia.aviation.ui.dialog.ConfirmDialog
import com.garrilia.aviation.vm.TaskViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TaskAllianceFragment : BaseFragment<BaseViewModel, FragmentTaskAllianceBinding>() {
    private val viewModel by activityViewModels<TaskViewModel>()

    /**
     * Public, unlike its counterpart in SmartFragment, and built on first access in initView.
     */
    val mAdapter by lazy {TaskAllianceAdapter(viewModel)}

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvTask.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvTask.adapter = mAdapter
        mAdapter.setOnItemClicks { beam, _ ->
            val dialog = ConfirmDialog("确定执行<${beam.name}>该任务",
                resources.getString(R.string.cancel_query),
                resources.getString(dji.v5.core.R.string.app_ok),
                false,false)
            dialog.setRightViewListener {
                // The plan's id and a smart task's flightId go into the same taskId, so both lists
                // react to either choice.
                viewModel.taskId.value = beam.id
            }
            dialog.show(requireActivity().supportFragmentManager,"ConfirmDialog")
        }
    }

    override fun initData() {
        // Only starts the request; the rows arrive later through the planListData observer.
        viewModel.getPlanList()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.planListData.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        viewModel.taskId.observe(viewLifecycleOwner) {
            // Refreshes all rows, then selects each index whose id matches. If nothing matches,
            // nothing is selected.
            mAdapter.notifyDataSetChanged()
            mAdapter.data.forEachIndexed { index, palnListBeam ->
                if(palnListBeam.id == it){
                    mAdapter.select(index)
                }
            }
        }
    }
}
