package org.alnotia.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the server writes them ("yyyy-MM-dd HH:mm:ss", local time) and countdown parts. */
object CalendarUtils {

    const val YMD = "yyyy-MM-dd"
    const val YMDHMS = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun getYMD(): String = YMD

    @JvmStatic
    fun timeInMillis(): Long = System.currentTimeMillis()

    /** The current hour of the day, 0-23. */
    @JvmStatic
    fun hour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    @JvmStatic
    @JvmOverloads
    fun toStr(millis: Long, pattern: String = YMDHMS): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    /** The date of a "yyyy-MM-dd HH:mm:ss" text (a date-only text is read as that day's start); null when unreadable. */
    @JvmStatic
    fun toDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        for (pattern in arrayOf(YMDHMS, "yyyy-MM-dd HH:mm", YMD)) {
            try {
                return SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim())
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** Millis of a date text as [toDate] reads it; 0 when unreadable. */
    @JvmStatic
    fun toLong(text: String?): Long = toDate(text)?.time ?: 0L

    /** True when [first] is later than [second]. */
    @JvmStatic
    fun after(first: Long, second: Long): Boolean = first > second

    /** Millis of [date] moved [days] days later: the end of a window of that many days from the date (0 for no date). */
    @JvmStatic
    fun beforeDayToLong(date: Date?, days: Int): Long {
        date ?: return 0L
        val calendar = Calendar.getInstance().apply { time = date }
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.timeInMillis
    }

    /** A duration in ms as [days, hours, minutes, seconds] (negative durations count as 0). */
    @JvmStatic
    fun formatDateDifference(millis: Long): Array<Long> {
        val seconds = maxOf(millis, 0L) / 1000
        return arrayOf(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
