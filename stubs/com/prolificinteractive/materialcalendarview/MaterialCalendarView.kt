// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive.materialcalendarview): a pageable month grid of days.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * XML attributes such as mcv_selectionColor or mcv_showOtherDates go to LinearLayout only and have
 * no effect here, unlike the real view, which reads them.
 */
class MaterialCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val prevButton = ImageView(context)
    private val nextButton = ImageView(context)
    private val titleView = TextView(context)
    private val cells = ArrayList<TextView>()
    private val decorators = ArrayList<DayViewDecorator>()
    private val selected = LinkedHashSet<CalendarDay>()
    private var shown = LocalDate.now().withDayOfMonth(1)
    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null
    private var showOtherDates = SHOW_DEFAULTS
    private var listener: OnDateSelectedListener? = null

    var selectionColor = 0xFF9E9E9E.toInt()
        set(value) { field = value; render() }

    var selectedDate: CalendarDay?
        get() = selected.lastOrNull()
        set(value) { selected.clear(); value?.let { selected.add(it) }; render() }

    var currentDate: CalendarDay
        get() = CalendarDay.from(shown)
        set(value) { shown = value.date.withDayOfMonth(1); render() }

    init {
        orientation = VERTICAL
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val size = (48 * dp).toInt()
        // Months change only through the arrow buttons here, whereas the real view also pages by
        // swiping.
        prevButton.setOnClickListener { page(-1) }
        nextButton.setOnClickListener { page(1) }
        titleView.apply { gravity = Gravity.CENTER; textSize = 16f; setTypeface(typeface, Typeface.BOLD); setTextColor(TEXT) }
        header.addView(prevButton, LayoutParams(size, size))
        header.addView(titleView, LayoutParams(0, size, 1f))
        header.addView(nextButton, LayoutParams(size, size))
        addView(header)
        addView(row { i -> TextView(context).apply {
            text = org.threeten.bp.DayOfWeek.SUNDAY.plus(i.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault())
            textSize = 12f
            gravity = Gravity.CENTER
            setTextColor(0xFF757575.toInt())
        } })
        repeat(6) { r -> addView(row { i -> TextView(context).apply {
            setTextColor(TEXT)
            minHeight = (44 * dp).toInt()
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            setPadding(0, (8 * dp).toInt(), 0, 0)
            setOnClickListener { tap(r * 7 + i) }
            cells.add(this)
        } }) }
        render()
    }

    private fun row(cell: (Int) -> TextView) = LinearLayout(context).apply {
        for (i in 0 until 7) addView(cell(i), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Weeks always start on Sunday here, whereas the real 2.x view takes the first day from the
     * locale or from its firstDayOfWeek setting.
     */
    private fun firstCell() = shown.minusDays((shown.dayOfWeek.value % 7).toLong())
    private fun inRange(d: LocalDate) = minDate?.let { !d.isBefore(it) } != false && maxDate?.let { !d.isAfter(it) } != false

    private fun page(step: Long) {
        val next = shown.plusMonths(step)
        if (inRange(next) || inRange(next.plusMonths(1).minusDays(1))) { shown = next; render() }
    }

    private fun tap(index: Int) {
        val day = CalendarDay.from(firstCell().plusDays(index.toLong()))
        if (!inRange(day.date)) return
        selected.clear()
        selected.add(day)
        if (day.date.month != shown.month) shown = day.date.withDayOfMonth(1)
        render()
        listener?.onDateSelected(this, day, true)
    }

    private fun render() {
        if (cells.size < 42) return
        titleView.text = shown.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
        prevButton.alpha = if (inRange(shown.minusDays(1))) 1f else 0.3f
        nextButton.alpha = if (inRange(shown.plusMonths(1))) 1f else 0.3f
        val start = firstCell()
        cells.forEachIndexed { i, cell ->
            val date = start.plusDays(i.toLong())
            val day = CalendarDay.from(date)
            val inMonth = date.month == shown.month
            val enabled = inRange(date)
            // The bit with value 4 that SHOW_DEFAULTS sets is never tested here, whereas in the
            // real view it is SHOW_DECORATED_DISABLED.
            val visible = (inMonth || showOtherDates and SHOW_OTHER_MONTHS != 0) && (enabled || showOtherDates and SHOW_OUT_OF_RANGE != 0)
            val facade = DayViewFacade()
            decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(facade) }
            val text = SpannableString(date.dayOfMonth.toString())
            facade.spans.forEach { text.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            cell.text = text
            cell.visibility = if (visible) VISIBLE else INVISIBLE
            cell.isEnabled = visible && enabled
            cell.alpha = if (!enabled) 0.3f else if (inMonth) 1f else 0.5f
            cell.background = if (day in selected) GradientDrawable().apply { setColor(selectionColor); cornerRadius = 8 * dp } else null
        }
    }

    inner class State {
        fun edit() = this
        fun setMinimumDate(date: LocalDate?) = apply { minDate = date }
        fun setMaximumDate(date: LocalDate?) = apply { maxDate = date }
        fun commit() = render()
    }

    fun state() = State()

    fun addDecorator(decorator: DayViewDecorator) {
        decorators.add(decorator)
        render()
    }

    fun setShowOtherDates(showOtherDates: Int) {
        this.showOtherDates = showOtherDates
        render()
    }

    fun setLeftArrow(icon: Int) = prevButton.setImageResource(icon)
    fun setRightArrow(icon: Int) = nextButton.setImageResource(icon)

    fun clearSelection() {
        selected.clear()
        render()
    }

    fun selectRange(firstDay: CalendarDay, lastDay: CalendarDay) {
        val (from, to) = if (firstDay.date.isAfter(lastDay.date)) lastDay to firstDay else firstDay to lastDay
        var d = from.date
        while (!d.isAfter(to.date)) { selected.add(CalendarDay.from(d)); d = d.plusDays(1) }
        render()
    }

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    companion object {
        private const val TEXT = 0xFF333333.toInt()
        const val SHOW_OTHER_MONTHS = 1
        const val SHOW_OUT_OF_RANGE = 2
        const val SHOW_DEFAULTS = 4
        const val SHOW_ALL = 7
    }
}
