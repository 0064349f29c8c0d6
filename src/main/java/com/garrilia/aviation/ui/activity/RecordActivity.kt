/*
 * Shows flight records for the current aircraft serial, loading today's records at start and a
 * picked date's records from a calendar dialog. Each list result from the view model goes to the
 * adapter, and its first record is stored and used to request a static route image. That image's
 * URL is written onto the stored record before the list is redrawn. Tapping a row's route icon
 * shows that row's image full size, and tapping the image hides it again.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityRecordBinding
import com.garrilia.aviation.model.FlyRecordR
import com.garrilia.aviation.model.RFlyRecord
import com.garrilia.aviation.model.RStaticMap
import com.garrilia.aviation.ui.adapter.RecordAdapter
import com.garrilia.aviation.ui.dialog.CustomCalendarDialog
import com.garrilia.aviation.ui.dialog.SelectTimeDialog
import com.garrilia.aviation.utils.DateUtil
import com.garrilia.aviation.utils.sp2px
import com.garrilia.aviation.vm.RecordViewModel

class RecordActivity: BaseBindingActivity<RecordViewModel, ActivityRecordBinding>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, RecordActivity::class.java))
        }

    }

    /**
     * Created on first access. The list, the header, the empty view and the child click listener
     * must all attach to this one instance.
     */
    private val mAdapter by lazy {
        RecordAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBind.tbvTitle.apply {
            setTvTitleText(R.string.record_title)
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_174277))
        }
        mViewBind.rvRecord.apply {
            layoutManager = LinearLayoutManager(this@RecordActivity)
            adapter = mAdapter
        }
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, mViewBind.rvRecord,false)
        emptyView.findViewById<TextView>(R.id.empty_view_tv).apply {
            // sp2px turns 12 sp into pixels, so the unit must be COMPLEX_UNIT_PX or the size would
            // be scaled twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.sp2px())
            text = "暂无记录^_^"
        }
        mAdapter.setEmptyView(emptyView)
        mAdapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.adapter_item_record_header, mViewBind.rvRecord,false))
        // The same date string fills both date slots of the request, so the first load covers only
        // today.
        val currentDate = DateUtil.getTodayString()
        mViewModel.getDroneList(RFlyRecord(
            currentDate,
            mViewModel.mAirSn,
            currentDate,
            App.localUserInfo.mUId.toString()))
        mViewBind.listener = this

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mRFlyRecordList.observe(this) {
            // An empty result clears the rows, so the empty view shows; mFlyRecord stays as it was.
            mAdapter.setList(it)
            if (it.isEmpty()) return@observe
            val source = it[0]
            // Only the first record of each non-empty result gets a route image request.
            mViewModel.mFlyRecord = source
            mViewModel.getStatic(RStaticMap(mSn = source.mSn, mDate = source.mCreateTime))
        }

        mViewModel.mStaticBitmap.observe(this) {
            // This relies on the list observer having set mFlyRecord first. The URL is stored on
            // that record, then every row is redrawn.
            mViewModel.mFlyRecord.mUrl = it.mUrl
            mAdapter.notifyDataSetChanged()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.iv_route_line -> {
                   val item = adapter.getItem(position) as FlyRecordR
                    // Loads whatever URL the tapped row holds into the overlay image view, which
                    // starts out hidden.
                    Glide.with(this).load(item.mUrl).into(mViewBind.ivRouteImage)
                    mViewBind.ivRouteImage.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_select_time -> {
                CustomCalendarDialog(mViewModel.mAirSn).apply {
                    setRightViewListener {
                        // The picked date fills both date slots, so the list reloads for that day,
                        // and the list observer requests the first record's image again.
                        this@RecordActivity.mViewModel.getDroneList(RFlyRecord(it, this@RecordActivity.mViewModel.mAirSn, it, App.localUserInfo.mUId.toString()))
                    }
                    show(supportFragmentManager, "CustomCalendarDialog")
                }

            }
            R.id.iv_route_image -> {
                // INVISIBLE keeps the image view's layout space, unlike GONE.
                mViewBind.ivRouteImage.visibility = View.INVISIBLE
            }
            R.id.tv_start_time -> {
                SelectTimeDialog().apply {
                    show(supportFragmentManager, "SelectTimeDialog")
                    // The picked time only updates the label text. No query uses it here.
                    confirmTimeTaskInfo {
                        mViewBind.tvStartTime.text = it
                    }
                }
            }
            R.id.tv_end_time -> {
                SelectTimeDialog().apply {
                    show(supportFragmentManager, "SelectTimeDialog")
                    confirmTimeTaskInfo {
                        mViewBind.tvEndTime.text = it
                    }
                }
            }
        }
    }

}
