/*
 * Formats Firebase timestamps and dates with fixed English-locale patterns and converts between
 * MaterialCalendarView's CalendarDay and java.util.Calendar. The week helpers start from
 * toCalendar and then pin the fields to the given day. This gives callers the Sunday-start and
 * Saturday-end bounds of that day's week.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import com.google.firebase.Timestamp
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

const val YYYY_MM_DD = "yyyy-MM-dd"
const val YYYY_MM = "yyyy-MM"
const val MMM_D_YYYY = "MMM d, yyyy"
const val MMM_DD = "MMM dd"
const val MMMM_YYYY = "MMMM yyyy"

fun getDateFromTimestamp(timestamp: Timestamp?, pattern: String = YYYY_MM_DD): String {
    // A null timestamp yields an empty string rather than an error.
    return if (timestamp == null) "" else SimpleDateFormat(pattern, Locale.ENGLISH).format(timestamp.toDate())
}

fun getDateString(date: Date = Date(), pattern: String = YYYY_MM_DD): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

/**
 * Converts by formatting to a yyyy-MM-dd string and parsing it back, so the result is midnight in
 * the default time zone; if parsing returns null, the calendar keeps the current time.
 */
fun CalendarDay.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    val dateFormatter = DateTimeFormatter.ofPattern(YYYY_MM_DD)
    val dateString = this.date.format(dateFormatter)
    val dateParser = SimpleDateFormat(YYYY_MM_DD, Locale.ENGLISH)
    val date = dateParser.parse(dateString)
    if (date != null) {
        calendar.time = date
    }
    return calendar
}

fun Calendar.toCalendarDay(): CalendarDay {
    // Calendar months run 0 to 11 while CalendarDay months run 1 to 12, hence the +1; the week
    // helpers subtract it again.
    return CalendarDay.from(this.get(Calendar.YEAR), this.get(Calendar.MONTH) + 1, this.get(Calendar.DAY_OF_MONTH))
}

fun getFirstWeekday(calendarDay: CalendarDay): Calendar {
    val calendar = calendarDay.toCalendar()
    calendar.set(calendarDay.year, calendarDay.month - 1, calendarDay.day, 0, 0, 0)
    // Moves within the current week as the default Calendar defines it. For example, a Wednesday
    // at 00:00:00 becomes that week's Sunday.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    return calendar
}

fun getLastWeekday(calendarDay: CalendarDay): Calendar {
    val calendar = calendarDay.toCalendar()
    calendar.set(calendarDay.year, calendarDay.month - 1, calendarDay.day, 23, 59, 59)
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    // Sunday plus six days gives Saturday at 23:59:59, the end bound that pairs with
    // getFirstWeekday.
    calendar.add(Calendar.DAY_OF_MONTH, 6)
    return calendar
}
