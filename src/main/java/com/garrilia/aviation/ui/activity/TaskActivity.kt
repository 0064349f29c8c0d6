/*
 * Hosts a two-page task screen and a collapsible query panel whose inputs feed TaskViewModel.
 * initView builds the fragment list, hands it to the ViewPager2 adapter and links the TabLayout so
 * each tab is named from tabTxView at the same index. Clicks routed through onClick show or hide
 * the query panel, and they store the task name and the chosen start and end times in the view
 * model. Confirming the query then asks the view model to load smart data with whatever values it
 * holds at that moment.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityTaskBinding
import com.garrilia.aviation.ui.adapter.CameraMenuFragmentPagerAdapter
import com.garrilia.aviation.ui.dialog.DateTimePickerDialog
import com.garrilia.aviation.ui.fragment.task.SmartFragment
import com.garrilia.aviation.ui.fragment.task.TaskAllianceFragment
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.toDateLong
import com.garrilia.aviation.vm.TaskViewModel
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TASK页面
 */
class TaskActivity:BaseBindingActivity<TaskViewModel,ActivityTaskBinding>() {
    /**
     * ViewPage创建的tab集合
     */
    private val mFragments = arrayListOf<Fragment>()
    /**
     * Tab labels are picked by page position, so this list must keep the same order and size as
     * mFragments: index 0 labels TaskAllianceFragment and index 1 labels SmartFragment.
     */
    private val tabTxView =arrayListOf("联合指挥","智能巡检")
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tbvTitle.setTvTitleText(R.string.task_title)
        mViewBind.tbvTitle.setBackgroundColor(ContextCompat.getColor(mViewBind.tbvTitle.context, R.color.color_174277))
        mViewBind.ivTaskSet.addClickStretchEffect()
        // The fragments must be created before the adapter is built, because the adapter receives
        // mFragments as its page source.
        createMasterFragments()
        mViewBind.viewPagerTask.adapter = CameraMenuFragmentPagerAdapter(
            supportFragmentManager, lifecycle, mFragments
        )
        //TabLayout与ViewPage2进行管理
        TabLayoutMediator(
            mViewBind.tabLayout, mViewBind.viewPagerTask
        ) { tab, position ->
            tab.text = tabTxView[position]
        }.attach()
        mViewBind.listener = this
    }
    private fun createMasterFragments() {
        // Clearing first means a repeated call rebuilds exactly two pages instead of appending
        // duplicates.
        mFragments.clear()
        mFragments.add(TaskAllianceFragment())
        mFragments.add(SmartFragment())

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_task_set ->{
                // The settings icon toggles the panel. The panel is hidden with INVISIBLE rather
                // than GONE, so it keeps its layout space.
                if (mViewBind.clQueryTask.visibility==View.VISIBLE){
                    mViewBind.clQueryTask.visibility = View.INVISIBLE
                }else{
                    mViewBind.clQueryTask.visibility = View.VISIBLE
                }
            }
            R.id.iv_delete_condition,R.id.tv_cancel_query->{
                mViewBind.clQueryTask.visibility = View.INVISIBLE
            }
            R.id.tv_confrim_query ->{
                // Only the task name is read here. The start and end times were already stored by
                // the date pickers, so any date the user never picked keeps whatever value the
                // view model already held.
                mViewModel.taskName = mViewBind.etActName.text.toString()
                mViewModel.getTaskSmartData()
            }
            R.id.view_start_date ->{
                val dateTimePickerDialog = DateTimePickerDialog { selectedDate ->
                    mViewBind.tvStartDate.text=selectedDate
                    // The picked text is shown as-is, while the view model receives the value
                    // toDateLong returns, written as a string.
                    mViewModel.startTime = selectedDate.toDateLong().toString()
                }
                dateTimePickerDialog.show(supportFragmentManager, "DateTimePickerDialog")
            }
            R.id.view_end_date ->{
                val dateTimePickerDialog = DateTimePickerDialog { selectedDate ->
                    mViewBind.tvEndDate.text=selectedDate
                    // The end date follows the same path as the start date, writing into endTime
                    // instead.
                    mViewModel.endTime = selectedDate.toDateLong().toString()
                }
                dateTimePickerDialog.show(supportFragmentManager, "DateTimePickerDialog")
            }

        }

    }

    companion object{
        /**
         * 启动活动
         */
        fun start(context: Context){
            val intent = Intent(context,TaskActivity::class.java)
            context.startActivity(intent)
        }
    }
}
