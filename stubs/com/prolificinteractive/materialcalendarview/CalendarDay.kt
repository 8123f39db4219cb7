// Stand-in for MaterialCalendarView 2.x's CalendarDay and decorator types (com.prolificinteractive.materialcalendarview).
package com.prolificinteractive.materialcalendarview

import org.threeten.bp.LocalDate

class CalendarDay private constructor(val date: LocalDate) {
    val year: Int get() = date.year
    val month: Int get() = date.monthValue
    val day: Int get() = date.dayOfMonth

    override fun equals(other: Any?) = other is CalendarDay && other.date == date
    override fun hashCode() = date.hashCode()
    override fun toString() = "CalendarDay{$year-$month-$day}"

    companion object {
        @JvmStatic fun from(year: Int, month: Int, day: Int) = CalendarDay(LocalDate.of(year, month, day))
        @JvmStatic fun from(date: LocalDate) = CalendarDay(date)
        @JvmStatic fun today() = from(LocalDate.now())
    }
}

interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay): Boolean
    fun decorate(view: DayViewFacade)
}

/**
 * Only spans are kept here, with no background, selection drawable or day disabling as the real
 * facade offers.
 */
class DayViewFacade {
    internal val spans = ArrayList<Any>()
    fun addSpan(span: Any) {
        spans.add(span)
    }
}

fun interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}
