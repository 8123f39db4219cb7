/*
 * Lists reminders in a RecyclerView and lets the user add new ones through
 * AddReminderDialogFragment, whose callback refreshes the adapter. Changes are not saved per edit:
 * activityFinish sends gMyInfo.reminderList through FUNC_UPDATE_USER once and then closes the
 * screen.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.NotificationAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityNotificationsBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments.AddReminderDialogFragment
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER

class NotificationsActivity : BaseActivity<ActivityNotificationsBinding>({
    ActivityNotificationsBinding.inflate(it)
}) {
    // A single adapter instance is bound in initView and notified after each add.
    private var mAdapter = NotificationAdapter()

    override fun initView() {
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(
            ContextCompat.getColor(this@NotificationsActivity, backgroundMaskColor)
        )

        mBinding.apply {

            recyclerView.adapter = mAdapter

            cardAdd.setOnClickListener {
                addReminder()
            }

        }
    }

    private fun addReminder() {
        val fragment = AddReminderDialogFragment {
            // notifyDataSetChanged rebinds every row, since the callback does not report which
            // position changed.
            mAdapter.notifyDataSetChanged()
        }
        fragment.show(supportFragmentManager, fragment.tag)
    }

    override fun activityFinish() {
        // The update is issued before finish(), so reminder edits are sent once, when the screen
        // is left.
        updateUserTask()
        finish()
    }

    private fun updateUserTask() {
        val data: HashMap<String, Any> = HashMap()
        // The whole current list goes under reminderList, not only the new entries.
        data["reminderList"] = gMyInfo.reminderList
        callFunctionTask(this, FUNC_UPDATE_USER, data, true)
    }
}
