/*
 * Shows a bottom-sheet month calendar limited to a fixed earliest date through today. MyDecorator
 * marks each day in mDateSet with a dot. The sheet opens on mCalendarDay's month with that day or
 * its whole week preselected. A tap that leaves a date selected passes it to mListener and closes
 * the sheet.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.DialogFragmentMyCalendarBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getFirstWeekday
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getLastWeekday
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.toCalendarDay
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * Days in mDateSet get a dot. mIsWeek selects the whole week around mCalendarDay instead of one
 * day. mListener receives the tapped date. The defaults give the no-argument constructor that
 * the system uses to rebuild the fragment.
 */
class MyCalendarDialogFragment(private val mCalendarDay: CalendarDay = CalendarDay.today(), private val mDateSet: Set<CalendarDay> = emptySet(), private val mIsWeek: Boolean = false, private val mListener: (CalendarDay) -> Unit = {}) : BaseDialogFragment<DialogFragmentMyCalendarBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or process restore, this dialog has lost its
        // values and listener, so it closes and the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun getBinding(): DialogFragmentMyCalendarBinding {
        return DialogFragmentMyCalendarBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // With today as the maximum, future days cannot be chosen.
        mBinding.calendarView.state().edit().setMinimumDate(LocalDate.of(2017, Month.JANUARY, 1)).setMaximumDate(
            LocalDate.now()).commit()
        mBinding.calendarView.addDecorator(MyDecorator())
        mBinding.calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL)
        // context is null before the fragment is attached; then the selection color is left
        // unchanged.
        context?.let { mBinding.calendarView.selectionColor = ContextCompat.getColor(it, R.color.purple_mask_color) }
        mBinding.calendarView.setLeftArrow(R.drawable.ic_arrow_left)
        mBinding.calendarView.setRightArrow(R.drawable.ic_arrow_right)
        // Clears any previous selection before the day or range below is set.
        mBinding.calendarView.clearSelection()
        if (mIsWeek) {
            // The range runs between the days that getFirstWeekday and getLastWeekday return for
            // mCalendarDay.
            val fd = getFirstWeekday(mCalendarDay).toCalendarDay()
            val ld = getLastWeekday(mCalendarDay).toCalendarDay()
            mBinding.calendarView.selectRange(fd, ld)
        } else {
            mBinding.calendarView.selectedDate = mCalendarDay
        }
        // Moves the displayed month to mCalendarDay, whichever selection mode is used.
        mBinding.calendarView.currentDate = mCalendarDay
        mBinding.calendarView.setOnDateChangedListener { widget, date, selected ->
            if (selected) {
                mListener(date)
                dismiss()
            }
        }
    }

    // Asked for each shown day: days found in mDateSet get an 8-pixel-radius dot in purple_color.
    // Without a context, no dot is added.
    private inner class MyDecorator : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return mDateSet.contains(day)
        }
        override fun decorate(view: DayViewFacade) {
            context?.let {
                view.addSpan(DotSpan(8f, ContextCompat.getColor(it, R.color.purple_color)))
            }
        }
    }
}
