/*
 * Checks date and time rules and behaviour below the level of single clicks: weeks running Sunday
 * to Saturday across month and year ends, month mapping between CalendarDay and Calendar, 12- to
 * 24-hour conversion on both reminder screens, touches on a button's words reaching the button,
 * and dialogs dropped when their screen is recreated. It borrows row, txt and add from
 * ContentJobsTest's companion, and user, open, pump and v from the helpers in HomeJobsTest's file.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import com.google.firebase.Timestamp
import com.talnovo.gratitude.verses.bible.stories.praise.android.ContentJobsTest.Companion.add
import com.talnovo.gratitude.verses.bible.stories.praise.android.ContentJobsTest.Companion.row
import com.talnovo.gratitude.verses.bible.stories.praise.android.ContentJobsTest.Companion.txt
import android.view.MotionEvent
import android.view.View
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

@RunWith(RobolectricTestRunner::class)
class ContentRulesTest {
    @Test
    fun weekRunsSundayToSaturdayAndMonthsMapAcrossBoundaries() {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // 2025-01-01 is a Wednesday, so its week starts on Sunday 2024-12-29; Sunday 2025-03-02
        // starts its own week; Saturday 2025-03-01 ends a week that began on 2025-02-23, across
        // the month end.
        for ((d, first, last) in listOf(
            Triple(CalendarDay.from(2025, 1, 1), "2024-12-29 00:00:00", "2025-01-04 23:59:59"),
            Triple(CalendarDay.from(2025, 3, 2), "2025-03-02 00:00:00", "2025-03-08 23:59:59"),
            Triple(CalendarDay.from(2025, 3, 1), "2025-02-23 00:00:00", "2025-03-01 23:59:59"))) {
            assertEquals(first, f.format(getFirstWeekday(d).time))
            assertEquals(last, f.format(getLastWeekday(d).time))
        }
        // CalendarDay months count from 1 and Calendar months from 0, so January 31 must come out
        // as Calendar.JANUARY, and December 31 must map back unchanged.
        assertEquals(Calendar.JANUARY, CalendarDay.from(2025, 1, 31).toCalendar().get(Calendar.MONTH))
        assertEquals(CalendarDay.from(2025, 12, 31), GregorianCalendar(2025, Calendar.DECEMBER, 31).toCalendarDay())
        // The last second of January still formats as 2025-01 and midnight of February 1 as
        // 2025-02; a null timestamp gives an empty string.
        assertEquals("2025-01", getDateFromTimestamp(Timestamp(GregorianCalendar(2025, 0, 31, 23, 59, 59).time), YYYY_MM))
        assertEquals("2025-02", getDateFromTimestamp(Timestamp(GregorianCalendar(2025, 1, 1).time), YYYY_MM))
        assertEquals("", getDateFromTimestamp(null))
    }

    @Test
    fun reminderScreensConvert12HourPickersTo24HourAndListBack() {
        val host = AppHost()
        val n = host.launch(NotificationsActivity::class.java)
        // Each triple is picker hour, AM/PM value and expected 24-hour hour: 12 AM gives 0, 12 PM
        // gives 12, 11 PM gives 23 and 1 AM gives 1.
        val cases = listOf(Triple(12, 0, 0), Triple(12, 1, 12), Triple(11, 1, 23), Triple(1, 0, 1))
        val shown = listOf("12:00 AM", "12:00 PM", "11:00 PM", "01:00 AM")
        cases.forEachIndexed { i, (h, pm, hour) ->
            n.add(h, 0, pm)
            assertEquals(hour, gMyInfo.reminderList[i].hour)
            assertEquals(shown[i] + " (Daily)|Delete", n.mBinding.recyclerView.row(i).txt())
        }
        for ((h, pm, hour) in cases) {
            // SetReminderTimeActivity appends its reminder, so only the last entry is checked.
            host.launch(SetReminderTimeActivity::class.java).mBinding.run {
                hourPicker.value = h; minutePicker.value = 0; amPmPicker.value = pm; btnContinue.performClick()
            }
            assertEquals(hour, gMyInfo.reminderList.last().hour)
        }
    }

    @Test
    fun tapsOnThePlaceholderButtonsWordsReachTheButtons() {
        user()
        fun tap(v: View) {
            // Taps the centre of the view in window coordinates by dispatching to the root, so any
            // child drawn on top, such as a label, is hit first; the assertions expect the button
            // underneath to act anyway.
            val p = IntArray(2).also { v.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0] + v.width / 2f, p[1] + v.height / 2f, 0))
            pump()
        }
        val j = open(JournalActivity::class.java, null).get()
        tap(j.mBinding.layoutMood5)
        // Selecting mood 5 fades the others to 0.5 while the chosen one stays at 1.
        assertEquals(listOf(0.5f, 1f), listOf(j.mBinding.layoutMood1.alpha, j.mBinding.layoutMood5.alpha))
        val s = open(SignInActivity::class.java, null).get()
        tap(s.v(R.id.btnBack))
        assertTrue(s.isFinishing)
    }

    @Test
    fun pickerAndConfirmDialogsCloseWhenTheirScreenIsRecreated() {
        user()
        // Shows a dialog, checks a DialogFragment is present, recreates the activity and expects
        // none to remain.
        fun <T : FragmentActivity> check(c: ActivityController<T>, show: (T) -> Unit) {
            show(c.get()); pump()
            assertTrue(c.get().supportFragmentManager.fragments.any { it is DialogFragment })
            c.recreate(); pump()
            assertTrue(c.get().supportFragmentManager.fragments.none { it is DialogFragment })
        }
        check(open(NotificationsActivity::class.java, null)) { it.mBinding.cardAdd.performClick() }
        check(open(MoreActivity::class.java, null)) { it.mBinding.btnLogout.performClick() }
        val j = open(JournalActivity::class.java, null)
        // The same Journal controller is reused for popup types 0 and 1, each opening its own date
        // picker from txtDate.
        for (type in 0..1) check(j) {
            it.mBinding.tabLayout.getTabAt(1)!!.select(); pump()
            it.mBinding.layoutCalendarType.performClick()
            ShadowPopupMenu.getLatestPopupMenu().let { m -> shadowOf(m).onMenuItemClickListener.onMenuItemClick(m.menu.getItem(type)) }
            it.mBinding.txtDate.performClick()
        }
    }
}
