package com.garrilia.aviation.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val DATE_FORMAT_PATTERN_1 = "yyyy-MM-dd HH:mm:ss"
const val DATE_FORMAT_PATTERN_3 = "yyyy-MM-dd"
const val DATE_FORMAT_PATTERN_4 = "yyyyMMddHHmmss"

/**
 * Seconds since the epoch (10 digits).
 */
fun Calendar.calendarToTimestamp(): Long = timeInMillis / 1000

/**
 * Milliseconds since the epoch (13 digits).
 */
fun Calendar.calendarToTimestamp13(): Long = timeInMillis

fun Date.getTimeToString(formatPattern: String = DATE_FORMAT_PATTERN_1): String =
    SimpleDateFormat(formatPattern, Locale.CHINA).format(this)

/**
 * Milliseconds since the epoch of a date such as "2024-5-1", read as DateUtil.getStringToTime reads
 * it.
 */
fun String.toDateLong(formatPattern: String = DATE_FORMAT_PATTERN_3): Long =
    DateUtil.getStringToTime(this, formatPattern).timeInMillis
