/*
 * Collects a reminder time on a 12-hour hour/minute/AM-PM picker, converts it to a 24-hour hour
 * and minute, and appends it to the shared gMyInfo reminder list. initView fills the pickers from
 * the current clock and wires the buttons. On Continue, updateUserTask sends the whole list
 * through callFunctionTask and moves on to PersonalisingActivity without waiting for the call's
 * result. Skip clears to StartActivity, and activityFinish leads back to SetUserNameActivity.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.view.children
import android.widget.EditText
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySetReminderTimeBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivityClear
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.ReminderInfo
import java.util.Calendar
import java.util.Locale

class SetReminderTimeActivity : BaseActivity<ActivitySetReminderTimeBinding>(
    { ActivitySetReminderTimeBinding.inflate(it) }
) {
    override fun initView() {
        // The title string's format placeholder is filled with the user's name from gMyInfo.
        mBinding.txtTitle.text = String.format(
            Locale.ENGLISH,
            getString(R.string.set_reminder_time_title),
            gMyInfo.name
        )

        val calendar = Calendar.getInstance()
        mBinding.hourPicker.minValue = 1
        mBinding.hourPicker.maxValue = 12
        mBinding.hourPicker.value = calendar.get(Calendar.HOUR)
        mBinding.hourPicker.setFormatter { i -> String.format(Locale.ENGLISH, "%02d", i) }
        mBinding.minutePicker.minValue = 0
        mBinding.minutePicker.maxValue = 59
        mBinding.minutePicker.value = calendar.get(Calendar.MINUTE)
        mBinding.minutePicker.setFormatter { i -> String.format(Locale.ENGLISH, "%02d", i) }
        mBinding.amPmPicker.minValue = 0
        mBinding.amPmPicker.maxValue = 1
        // Calendar.AM_PM is 0 for AM and 1 for PM, which matches this picker's 0..1 range and the
        // labels set by its formatter.
        mBinding.amPmPicker.value = calendar.get(Calendar.AM_PM)
        mBinding.amPmPicker.setFormatter { i -> if (i == 0) "AM" else "PM" }
        // Drop input filters so the AM/PM text field accepts the formatted labels
        for (child in mBinding.amPmPicker.children) {
            if (child is EditText) {
                child.filters = arrayOf()
            }
        }

        mBinding.btnContinue.setOnClickListener { updateUserTask() }
        mBinding.txtSkip.setOnClickListener {
            gotoActivityClear(StartActivity::class.java)
        }
    }

    override fun activityFinish() {
        gotoActivity(SetUserNameActivity::class.java)
    }

    private fun updateUserTask() {
        // PM adds 12, so the picker gives 1..12 for AM and 13..24 for PM; for example, 3 PM gives
        // 3 + 12 = 15, and 12 PM gives 24.
        val hourValue = mBinding.hourPicker.value + if (mBinding.amPmPicker.value == 1) 12 else 0
        // 12 AM is midnight (0), 12 PM is noon (12)
        val hour = when (hourValue) {
            12 -> 0
            24 -> 12
            else -> hourValue
        }
        val minutes = mBinding.minutePicker.value
        // The list is only appended to, so choosing an identical time again adds a second
        // ReminderInfo.
        gMyInfo.reminderList.add(ReminderInfo(hour, minutes))

        val params = hashMapOf<String, Any>()
        // The full accumulated list is sent, not just the new entry.
        params["reminderList"] = gMyInfo.reminderList
        callFunctionTask(FUNC_UPDATE_USER, params, true)
        gotoActivity(PersonalisingActivity::class.java)
    }
}
