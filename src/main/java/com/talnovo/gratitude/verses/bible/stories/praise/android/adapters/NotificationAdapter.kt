/*
 * Lists the reminders in gMyInfo.reminderList as daily times in 12-hour English format. The
 * adapter holds no copy, so it counts, binds and deletes directly on the shared global list.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemNotificationBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import java.util.Locale

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun getItemCount(): Int = gMyInfo.reminderList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = gMyInfo.reminderList[position]
        // Hour 0 becomes 12 AM, 12 stays 12 PM and 13 becomes 1 PM. Hour 13 with minute 5 prints
        // "01:05 PM (Daily)". Locale.ENGLISH keeps Latin digits whatever the device locale.
        val hour12 = if (info.hour == 0 || info.hour == 12) 12 else info.hour % 12
        val amPm = if (info.hour < 12) "AM" else "PM"

        holder.binding.txtReminder.text = String.format(Locale.ENGLISH, "%02d:%02d %s (Daily)", hour12, info.minute, amPm)

        holder.binding.btnDelete.setOnClickListener {
            // notifyDataSetChanged rebinds every row, so each delete listener is rebuilt with its
            // row's new position after a removal.
            gMyInfo.reminderList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)
}
