/*
 * Lists smart tasks from the activity-scoped TaskViewModel and lets the user confirm one to run.
 * initData asks the view model for the list, and the taskSmartData observer puts the result into
 * the adapter. Tapping a row opens a ConfirmDialog, and its right button writes the row's flightId
 * into the shared taskId. The taskId observer then marks the matching row.
 */
package com.garrilia.aviation.ui.fragment.task

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentSmartBinding
import com.garrilia.aviation.ui.adapter.TaskSmartAdapter
import com.garrilia.aviation.ui.dialog.ConfirmDialog
import com.garrilia.aviation.vm.TaskViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SmartFragment : BaseFragment<BaseViewModel, FragmentSmartBinding>() {
    /**
     * Scoped to the host activity, so a taskId set here also reaches any sibling fragment that
     * observes it.
     */
    private val viewModel by activityViewModels<TaskViewModel>()

    private val mAdapter by lazy {TaskSmartAdapter(viewModel)}

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvTask.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvTask.adapter = mAdapter
        mAdapter.setOnItemClicks { beam, _ ->
            val dialog = ConfirmDialog("确定执行<${beam.taskName}>该任务",
                resources.getString(R.string.cancel_query),
                resources.getString(dji.v5.core.R.string.app_ok),false,false)
            // Only the right button sets taskId; cancelling leaves the current selection as it is.
            dialog.setRightViewListener {
                // Setting the value on the main thread dispatches straight to the active taskId
                // observer in createObserver.
                viewModel.taskId.value = beam.flightId
            }
            dialog.show(requireActivity().supportFragmentManager,"ConfirmDialog")
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getTaskSmartData()

    }

    override fun createObserver() {
        super.createObserver()
        // Tied to this fragment's view lifecycle, so this observer is removed when the view is
        // destroyed.
        viewModel.taskSmartData.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        viewModel.taskId.observe(viewLifecycleOwner) {
            // Every row is redrawn before select is called. Each row whose flightId equals the new
            // id is selected, so duplicate ids select several rows and an unknown id selects none.
            mAdapter.notifyDataSetChanged()
            mAdapter.data.forEachIndexed { index, taskSmartData ->
                if(taskSmartData.flightId == it){
                    mAdapter.select(index)
                }
            }
        }
    }
}
