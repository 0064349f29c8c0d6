/*
 * Date helpers built on java.util.Calendar and SimpleDateFormat. They find the first and last day
 * of the current month or of a given month, format the current time, parse a string into a
 * Calendar, and turn a millisecond duration into text with 时, 分 and 秒 units. The month parameters
 * use Calendar.MONTH numbering, which starts at 0 for January. Each call builds its own Calendar
 * and formatter, so nothing is shared between calls.
 */
package com.garrilia.aviation.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * Setting the date to day 1 and then rolling back one day wraps inside the month without
     * changing it, giving the last day: 29 for February 2024.
     */
    fun getCurrentMonthLastDay(): Int {
        val a: Calendar = Calendar.getInstance().apply {
//            设置日历中某个字段的值。
            set(Calendar.DATE, 1)
//            将给定的日历字段添加到或减去指定的时间量。 参数 字段 日历字段。 参数 时间量 要添加到字段的时间（可以为负数）。
            roll(Calendar.DATE, -1)
        }
//        获取日历字段的值。
        return a.get(Calendar.DATE)
    }

    /**
     * 获取月最大天数
     */
    fun getMonthLastDay(year: Int, month: Int): Int {
        // The year and month are set before the date, so the roll wraps within the requested
        // month; getMonthLastDay(2023, 1) returns 28.
        val a: Calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
            roll(Calendar.DATE, -1);
        }
        return a.get(Calendar.DATE)
    }

    /**
     * 返回当前时间的Calendar
     */
    fun getTodayInWeek(): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        //用当前时间初始化Calendar
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar

    }

    /**
     * 获取当前时间字符串
     */
     fun getTodayString(formatPattern: String = DATE_FORMAT_PATTERN_3): String {
        //初始化Calendar
        val calendar: Calendar = Calendar.getInstance()
        //用当前时间初始化Calendar
        calendar.timeInMillis = System.currentTimeMillis()
        // The format pattern is applied with Chinese locale rules to the current moment.
        val sdf = SimpleDateFormat(formatPattern, Locale.CHINA)
        return sdf.format(calendar.time)
    }

    /**
     * 获取当月的第一天.
     */
    fun getCurrentMonthFirstDay(): Calendar {
        // Only the day changes; the time of day stays at the moment of the call.
        return Calendar.getInstance().apply {
            set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        }
    }

    /**
     * 获取月第一天
     */
    fun getMonthFirstDayCalendar(year: Int, month: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        }
    }

    /**
     * 获取月最大天数
     */
    fun getMonthFirstDay(year: Int, month: Int): Int {
        // This computes the same value as getMonthLastDay, which is the number of days in the
        // given month.
        val a: Calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
            roll(Calendar.DATE, -1);
        }
        return a.get(Calendar.DATE)
    }

    /**
     * 获取当月的 最后一天
     */
    fun getCurrentMonthEndDay(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
            roll(Calendar.DATE, -1);//减去一天，变为当月最后一天
        }
    }

    /**
     * 获取月 最后一天
     */
    fun getMonthEndDayCalendar(year: Int, month: Int): Calendar {
        // Returns the Calendar itself, so the caller keeps the current time of day on the month's
        // last date.
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
            roll(Calendar.DATE, -1);///减去一天，变为当月最后一天
        }

    }

    /**
     * 字符串时间格式处理
     */
    fun getStringToTime(
        timeStr: String, formatPattern: String = DATE_FORMAT_PATTERN_1
    ): Calendar { //String转Calendar
        val format = SimpleDateFormat(
            formatPattern, Locale.CHINA
        )
        val calendar = Calendar.getInstance()
        try {
            // If parsing fails, a toast is shown and the Calendar falls back to the current time,
            // so a Calendar is always returned.
            val date: Date = format.parse(
                timeStr
            )
            calendar.time = date
        } catch (e: Exception) {
            ToastUtils.showToast("抱歉 时间格式装换错误")
            calendar.time = Date()
        }
        return calendar
    }

    /**
     * The total is truncated to whole seconds before the split: 3,725,000 ms gives 1 hour, a
     * remainder of 125 seconds, 2 minutes and 5 seconds, which becomes "1时2分5秒".
     */
    fun getHMSByMillisecondTimeStamp(time: Long): String? {
        //1hour=3600s=3600000ms=3.6e6ms
        val hour = (time / 1000 / 3600).toInt()
        //剩下的时间余数temp
        val temp = time / 1000 % 3600
        //1minute=60s=60000ms=6e4ms
        val minute = (temp / 60).toInt()
        val second = (time / 1000 % 60).toInt()

        // Leading zero units are dropped, and anything under one second returns "0".
        return when {
            hour > 0 -> {
                String.format("%d时%d分%d秒", hour, minute, second)
            }
            minute > 0 -> {
                String.format("%d分%d秒", minute, second)
            }
            second > 0 -> {
                String.format("%d秒", second)
            }
            else -> {
                "0"
            }
        }
    }

}
