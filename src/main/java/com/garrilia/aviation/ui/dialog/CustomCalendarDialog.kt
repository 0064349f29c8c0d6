/*
 * Shows a month calendar as a Monday-first grid and reports the date the user picks. Three
 * Calendar fields track the displayed month and the months on either side; initData and the two
 * arrow clicks shift them and rebuild the day cells. Each cell is tagged "0", "1" or "2" for
 * previous, current or next month. Each rebuild also calls getDroneList, which asks
 * RecordViewModel for flight records of that month for the serial passed to the constructor. The
 * observer on mRFlyRecordList then flags matching days, and the confirm button hands a
 * "year-month-day" string to the callback set by setRightViewListener.
 */
package com.garrilia.aviation.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogCustomCalendarBinding
import com.garrilia.aviation.model.CustomDayData
import com.garrilia.aviation.model.RFlyRecord
import com.garrilia.aviation.ui.adapter.DayAdapter
import com.garrilia.aviation.ui.adapter.WeekAdapter
import com.garrilia.aviation.utils.DateUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.getScreenSize
import com.garrilia.aviation.vm.RecordViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class CustomCalendarDialog(val sn : String) : BaseBindingDialog<DialogCustomCalendarBinding>() {
    /**
     * Holds the one callback passed to setRightViewListener; a later call replaces it, and it may
     * stay null, in which case confirm only dismisses.
     */
    private var mRightViewTask : ((String) -> Unit)? = null
    /**
     * The cell most recently tapped; null until a tap and cleared on every month change, so
     * confirm refuses to proceed while it is null.
     */
    var mSelectItem : CustomDayData? = null
    private val mWeekAdapter : WeekAdapter by lazy {
        WeekAdapter()
    }
    private val mDayAdapter : DayAdapter by lazy {
        DayAdapter()
    }
    /**
     * The displayed month and its neighbours; every set(...) below pins them to day 1, so they
     * only carry a year and a month after initData or any arrow click.
     */
    private var mCurrentCalendar : Calendar = Calendar.getInstance()
    private var mPreviousCalendar : Calendar = Calendar.getInstance()
    private var mNextCalendar : Calendar = Calendar.getInstance()
    /**
     * Adapter positions of the current and prior selection, with -1 meaning none; both are reset
     * when the grid is rebuilt, since positions from the old grid no longer match.
     */
    var mSelectPositon = -1
    var mOldSelectPositon = -1

    /**
     * Scoped to this dialog through ViewModelProvider(this), so the view model and its LiveData
     * live as long as the dialog.
     */
    val mViewModel by lazy {
        ViewModelProvider(this).get(RecordViewModel::class.java)
    }

    var mDayList : MutableList<CustomDayData> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.dialog_custom_calendar
    }

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        val window = dialog!!.window!!
        val decorView = window.decorView
        // The window gets 10dp rounded corners, a fixed 233 x 280 dp size and a fixed x/y offset
        // rather than a size taken from the screen.
        decorView.clipViewRoundRect(dp2px(10f))
        val lp = window.attributes
        val size = getScreenSize()
        val screenWidth = size[0]
        val screenHeight = size[1]
        val min_i = Math.min(screenWidth, screenHeight)
        lp.width=(dp2px(233f)).toInt()
        lp.height=(dp2px(280f)).toInt()
        lp.x=(dp2px(250f)).toInt()
        lp.y=(dp2px(-10f)).toInt()
        lp.windowAnimations = animation
        window.attributes = lp
        isCancelable = true
    }

    override fun initView() {
        // Both grids use 7 columns, so the seven header labels line up over the days and each row
        // of day cells is one week.
        mBinding.rvDataWeek.layoutManager = GridLayoutManager(requireContext(), 7)
        mBinding.rvDataWeek.adapter = mWeekAdapter
        mBinding.rvDataDay.layoutManager = GridLayoutManager(requireContext(), 7)
        mBinding.rvDataDay.adapter = mDayAdapter
    }

    override fun initData() {
        // The neighbours are derived from the current month, moving to day 1 of the month before
        // and the month after.
        mCurrentCalendar = DateUtil.getTodayInWeek()
        // January (MONTH 0) has to wrap to December of the prior year, because MONTH - 1 would be
        // -1 there.
        if (mCurrentCalendar.get(Calendar.MONTH) == 0) {
            mPreviousCalendar.set(mCurrentCalendar.get(Calendar.YEAR) - 1,11,1)
        } else {
            mPreviousCalendar.set(mCurrentCalendar.get(Calendar.YEAR),mCurrentCalendar.get(Calendar.MONTH) - 1,1)
        }
        // December (MONTH 11) wraps to January of the next year.
        if (mCurrentCalendar.get(Calendar.MONTH) == 11) {
            mNextCalendar.set(mCurrentCalendar.get(Calendar.YEAR) + 1,0,1)
        } else {
            mNextCalendar.set(mCurrentCalendar.get(Calendar.YEAR),mCurrentCalendar.get(Calendar.MONTH) + 1,1)
        }
        val sdf = SimpleDateFormat("yyyy年MM月")
        val sdf2 = SimpleDateFormat("MM月")
        mBinding.tvCurrentMonth.text = sdf.format(mCurrentCalendar.time)
        mBinding.tvPreviousMonth.text = "${mPreviousCalendar.get(Calendar.MONTH) + 1}月"
        mBinding.tvNextMonth.text = "${mNextCalendar.get(Calendar.MONTH) + 1}月"

        val wList = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周天")
        mWeekAdapter.setList(wList)

        //获取当月天数
        val currentMonthLastDay = DateUtil.getCurrentMonthLastDay()
        //获取当月起始星期
        val currentMonthFirstWeek = DateUtil.getCurrentMonthFirstDay()
        val currentMonthFirstWeekDay =
            currentMonthFirstWeek[Calendar.DAY_OF_WEEK]
        //获取当月结束星期
        val currentMonthEndWeek = DateUtil.getCurrentMonthEndDay()
        val currentMonthEndWeekDay =
            currentMonthEndWeek[Calendar.DAY_OF_WEEK]

        //获取当月上一个月天数
        var previousMonthLastDay = DateUtil.getMonthLastDay(mPreviousCalendar.get(Calendar.YEAR),mPreviousCalendar.get(Calendar.MONTH))
        var listDayData = arrayListOf<CustomDayData>()

        //将上个月的天数添加到集合
        if (currentMonthFirstWeekDay == 1) {
            for (i in 0 until 6) {
                listDayData.add(CustomDayData("0", (previousMonthLastDay - 6 + i + 1).toString()))
            }
        } else {
            for (i in 0 until (currentMonthFirstWeekDay - 2)) {
                listDayData.add(
                    CustomDayData("0",
                                  (previousMonthLastDay - currentMonthFirstWeekDay + 2 + i + 1).toString()))
            }
        }
        // Current-month cells are numbered 1 to the day count, tagged "1".
        for (i in 0 until currentMonthLastDay) {
            listDayData.add(CustomDayData("1", (i + 1).toString()))
        }

        // A month ending on Sunday fills its last row, so no trailing cells are added. Otherwise 8
        // - endDay cells of the next month are added. Example: ending on Wednesday (4) adds 4
        // cells numbered 1 to 4, filling Thursday to Sunday.
        if (currentMonthEndWeekDay != 1) {
            for (i in 0 until (8 - currentMonthEndWeekDay)) {
                listDayData.add(CustomDayData("2", (i + 1).toString()))
            }
        }
        mDayAdapter.setList(listDayData)
        // Queries flight records for the displayed month; the results arrive through the
        // mRFlyRecordList observer in initListener.
        getDroneList(mCurrentCalendar)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
    }

    override fun initListener() {
        mBinding.listener = this
        mDayAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mDayAdapter.getItem(position)
            // Previous-month cells are refused with a toast and never become the selection;
            // next-month cells ("2") are accepted.
            if (item.mIsMonth.toInt() == 0) {
                ToastUtils.showToast("您选择的不是本月的")
                return@setOnItemClickListener
            } else {
                // mIsSelected uses 2 for the selected cell and 1 for a cleared one.
                item.mIsSelected = 2
                mDayAdapter.notifyItemChanged(position)
                if (mSelectPositon != -1) {
                    mOldSelectPositon = mSelectPositon
                }
                // Clears the earlier cell only when it differs from the tapped one, so tapping the
                // same day twice keeps it selected.
                if (mOldSelectPositon != -1 && mOldSelectPositon != position) {
                    val item = mDayAdapter.getItem(mOldSelectPositon)
                    item.mIsSelected = 1
                    mDayAdapter.notifyItemChanged(mOldSelectPositon)
                }
                mSelectPositon = position
                mSelectItem = item
            }
        }
        //标记当月有无人机日志的日期
        mViewModel.mRFlyRecordList.observe(this) {
            // For each record, the text after the last "-" of mCreateTime is read as the day
            // number, so a value ending in "-07" gives 7.
            for (index in 0 until it.size) {
                val item = it[index]
                val day = item.mCreateTime.split("-")[item.mCreateTime.split("-").size - 1]

                for (position in 0 until mDayAdapter.data.size) {
                    val item = mDayAdapter.getItem(position)
                    // Only current-month cells with that day number get mIsMessage = 2; spill-over
                    // cells with the same number are left alone.
                    if (item.mIsMonth.toInt() == 1 && item.mDayNumber.toInt() == day.toInt()) {
                        item.mIsMessage = 2
                        mDayAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Each of the three calendars steps back one month, with January wrapping to December
            // of the prior year.
            R.id.view_previous_month -> {
                if (mCurrentCalendar.get(Calendar.MONTH) == 0) {
                    mCurrentCalendar.set(mCurrentCalendar.get(Calendar.YEAR) - 1,11,1)
                } else {
                    mCurrentCalendar.set(mCurrentCalendar.get(Calendar.YEAR),mCurrentCalendar.get(Calendar.MONTH) - 1,1)
                }
                if (mPreviousCalendar.get(Calendar.MONTH) == 0) {
                    mPreviousCalendar.set(mPreviousCalendar.get(Calendar.YEAR) - 1,11,1)
                } else {
                    mPreviousCalendar.set(mPreviousCalendar.get(Calendar.YEAR),mPreviousCalendar.get(Calendar.MONTH) - 1,1)
                }
                if (mNextCalendar.get(Calendar.MONTH) == 0) {
                    mNextCalendar.set(mNextCalendar.get(Calendar.YEAR) - 1,11,1)
                } else {
                    mNextCalendar.set(mNextCalendar.get(Calendar.YEAR),mNextCalendar.get(Calendar.MONTH) - 1,1)
                }
                val sdf = SimpleDateFormat("yyyy年MM月")
                mBinding.tvCurrentMonth.text = sdf.format(mCurrentCalendar.time)
                mBinding.tvPreviousMonth.text = "${mPreviousCalendar.get(Calendar.MONTH) + 1}月"
                mBinding.tvNextMonth.text = "${mNextCalendar.get(Calendar.MONTH) + 1}月"
                // Rebuilding the grid also clears the selection, then the new month's records are
                // requested.
                getDayNumberAppiontMonth(mCurrentCalendar, mPreviousCalendar)
                getDroneList(mCurrentCalendar)
            }
            R.id.view_next_month -> {
                // Each calendar steps forward one month, with December wrapping to January of the
                // next year.
                if (mCurrentCalendar.get(Calendar.MONTH) == 11) {
                    mCurrentCalendar.set(mCurrentCalendar.get(Calendar.YEAR) + 1,0,1)
                } else {
                    mCurrentCalendar.set(mCurrentCalendar.get(Calendar.YEAR),mCurrentCalendar.get(Calendar.MONTH) + 1,1)
                }
                if (mPreviousCalendar.get(Calendar.MONTH) == 11) {
                    mPreviousCalendar.set(mPreviousCalendar.get(Calendar.YEAR) + 1,0,1)
                } else {
                    mPreviousCalendar.set(mPreviousCalendar.get(Calendar.YEAR),mPreviousCalendar.get(Calendar.MONTH) + 1,1)
                }
                if (mNextCalendar.get(Calendar.MONTH) == 11) {
                    // When the next month is December, the current calendar has just moved to
                    // November of the same year, so its year + 1 with January gives the right new
                    // next month.
                    mNextCalendar.set(mCurrentCalendar.get(Calendar.YEAR) + 1,0,1)
                } else {
                    mNextCalendar.set(mNextCalendar.get(Calendar.YEAR),mNextCalendar.get(Calendar.MONTH) + 1,1)
                }
                val sdf = SimpleDateFormat("yyyy年MM月")
                mBinding.tvCurrentMonth.text = sdf.format(mCurrentCalendar.time)
                mBinding.tvPreviousMonth.text = "${mPreviousCalendar.get(Calendar.MONTH) + 1}月"
                mBinding.tvNextMonth.text = "${mNextCalendar.get(Calendar.MONTH) + 1}月"
                getDayNumberAppiontMonth(mCurrentCalendar, mPreviousCalendar)
                getDroneList(mCurrentCalendar)
            }
            R.id.tv_cancel_button -> {
                dismiss()
            }
            R.id.tv_confirm_button -> {
                // Confirm needs a selected cell. Otherwise it shows a toast and keeps the dialog
                // open.
                if (mSelectItem == null) {
                    ToastUtils.showToast("您还未选择日期")
                    return
                }
                var strYMD = ""
                // The cell's tag picks which calendar supplies the year and month. The month is
                // 1-based and neither month nor day is zero-padded, so day 5 of the third month
                // gives "year-3-5".
                when (mSelectItem?.mIsMonth) {
                    "0" -> strYMD =
                        "${mPreviousCalendar.get(Calendar.YEAR)}-${mPreviousCalendar.get(Calendar.MONTH) + 1}-${mSelectItem?.mDayNumber}"
                    "1" -> strYMD =
                        "${mCurrentCalendar.get(Calendar.YEAR)}-${mCurrentCalendar.get(Calendar.MONTH) + 1}-${mSelectItem?.mDayNumber}"
                    "2" -> strYMD =
                        "${mNextCalendar.get(Calendar.YEAR)}-${mNextCalendar.get(Calendar.MONTH) + 1}-${mSelectItem?.mDayNumber}"
                }
                // The callback runs before dismiss, so it sees the dialog still attached.
                mRightViewTask?.let {
                    it(strYMD)
                }
                dismiss()
            }
        }
    }

    /**
     * 添加右侧控件的右侧事件监听
     * */
    fun setRightViewListener(task: (String) -> Unit) {
        this.mRightViewTask = task
    }

    /**
     *  获取当月天数
     * currentcalendar = 当前时间
     * previouscalendar = 当前显示上个月的时间
     * */
    fun getDayNumberAppiontMonth(currentcalendar: Calendar, previouscalendar: Calendar) {
        //获取当月天数
        val currentMonthLastDay =
            DateUtil.getMonthLastDay(currentcalendar.get(Calendar.YEAR),currentcalendar.get(Calendar.MONTH))
        //获取当月起始星期
        val currentMonthFirstWeek =
            DateUtil.getMonthFirstDayCalendar(currentcalendar.get(Calendar.YEAR),currentcalendar.get(Calendar.MONTH))
        // The loop below takes the value from getMonthLastDay as the count of current-month
        // cells.
        val currentMonthFirstWeekDay =
            currentMonthFirstWeek[Calendar.DAY_OF_WEEK]

        //获取当月结束星期
        val currentMonthEndWeek =
            DateUtil.getMonthEndDayCalendar(currentcalendar.get(Calendar.YEAR),currentcalendar.get(Calendar.MONTH))
        val currentMonthEndWeekDay =
            currentMonthEndWeek[Calendar.DAY_OF_WEEK]

        //获取当月上一个月天数
        var previousMonthLastDay = DateUtil.getMonthLastDay(previouscalendar.get(Calendar.YEAR),previouscalendar.get(Calendar.MONTH))
        // Builds the same grid as initData, but takes the day count and first and last weekdays
        // from the given calendar's year and month rather than from the current-month helpers.
        var listDayData = arrayListOf<CustomDayData>()
        if (currentMonthFirstWeekDay == 1) {
            for (i in 0 until 6) {
                listDayData.add(CustomDayData("0", (previousMonthLastDay - 6 + i + 1).toString()))
            }
        } else {
            for (i in 0 until (currentMonthFirstWeekDay - 2)) {
                listDayData.add(
                    CustomDayData("0",
                                  (previousMonthLastDay - currentMonthFirstWeekDay + 2 + i + 1).toString())
                )
            }
        }
        for (i in 0 until currentMonthLastDay) {
            listDayData.add(CustomDayData("1", (i + 1).toString()))
        }

        if (currentMonthEndWeekDay != 1) {
            for (i in 0 until (8 - currentMonthEndWeekDay)) {
                listDayData.add(CustomDayData("2", (i + 1).toString()))
            }
        }
        mDayAdapter.setList(listDayData)
        // The adapter positions and the selected cell belong to the replaced list, so they are
        // reset to "none".
        mSelectPositon = -1
        mOldSelectPositon = -1
        mSelectItem = null
    }

    /**
     * 构建当月无人机日志的查询条件.
     * */
    fun getDroneList(calendar: Calendar) {
        val monthLastDay =  DateUtil.getMonthLastDay(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH))
        val uid = App.localUserInfo.mUId.toString()
        // The query covers the displayed month. It starts on day 01, and its end day comes from
        // DateUtil.getMonthLastDay. The month is 1-based and not zero-padded.
        val rFlyRecord = RFlyRecord("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-01",
                                    sn,
                                    "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${monthLastDay}",
                                    uid
        )
        // The view model gets the query; matching days are marked later, when mRFlyRecordList
        // emits.
        mViewModel.getDroneList(rFlyRecord)
    }
}
