/*
 * Binds a list of JournalInfo entries to rows, each showing a mood icon, a formatted date and two
 * text fields. The edit and delete buttons do not change the list themselves; they report an
 * action code and the journal id through mListener. Audio, photo and video buttons appear only
 * when a file exists in the app's files directory under a name derived from the entry's created
 * timestamp. That shared base name is the only link between an entry and its media. The whole list
 * is swapped through setList, which redraws every row.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.MediaPlayerActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.PhotoViewerActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemJournalBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getDateFromTimestamp
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_PATH
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MMM_D_YYYY
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.JournalInfo
import java.io.File

/**
 * mListener receives ACTION_EDIT or ACTION_DELETE and the entry's journal_id. The caller must
 * supply a new list through setList for a change to show.
 */
class JournalAdapter(
    private val mListener: (Int, String) -> Unit  // action type, journal id
) : RecyclerView.Adapter<JournalAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private var mList: List<JournalInfo> = arrayListOf()

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemJournalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        // set info to view
        val moodIcon = when (info.emotional_state) {
            // emotional_state values 1 to 4 map one step up, to ic_mood_2 through ic_mood_5. Zero,
            // negative values and anything above 4 fall to ic_mood_1; for example, state 3 shows
            // ic_mood_4.
            1 -> R.drawable.ic_mood_2
            2 -> R.drawable.ic_mood_3
            3 -> R.drawable.ic_mood_4
            4 -> R.drawable.ic_mood_5
            else -> R.drawable.ic_mood_1
        }
        holder.binding.imgMood.setImageResource(moodIcon)
        holder.binding.txtDate.text = getDateFromTimestamp(info.created, MMM_D_YYYY)
        holder.binding.txtPresent.text = info.textReflectionsPresentMoment
        holder.binding.txtGratitude.text = info.textPracticingGratitude

        // manage edit & delete journal
        holder.binding.btnEdit.setOnClickListener { mListener(ACTION_EDIT, info.journal_id) }
        holder.binding.btnDelete.setOnClickListener { mListener(ACTION_DELETE, info.journal_id) }

        // manage (audio/photo/video) files
        val audioFile: File = getFile(context, info.created, "wav")
        val photoFile: File = getFile(context, info.created, "jpg")
        val videoFile: File = getFile(context, info.created, "mp4")

        // All three files share one base name and differ only by extension, so an entry can have
        // any mix of the three.
        if (audioFile.exists()) {
            holder.binding.btnAudio.visibility = View.VISIBLE
            holder.binding.btnAudio.setOnClickListener {
                gotoActivity(context, MediaPlayerActivity::class.java, EXTRA_PATH to audioFile.absolutePath)
            }
        } else {
            // Rows are recycled, so visibility is set in both branches. Without the else branch, a
            // row reused from an entry that had audio would keep showing a button for a missing
            // file.
            holder.binding.btnAudio.visibility = View.GONE
        }
        if (photoFile.exists()) {
            holder.binding.btnPhoto.visibility = View.VISIBLE
            holder.binding.btnPhoto.setOnClickListener {
                gotoActivity(context, PhotoViewerActivity::class.java, EXTRA_PATH to photoFile.absolutePath)
            }
        } else {
            holder.binding.btnPhoto.visibility = View.GONE
        }
        if (videoFile.exists()) {
            holder.binding.btnVideo.visibility = View.VISIBLE
            holder.binding.btnVideo.setOnClickListener {
                gotoActivity(context, MediaPlayerActivity::class.java, EXTRA_PATH to videoFile.absolutePath)
            }
        } else {
            holder.binding.btnVideo.visibility = View.GONE
        }
    }

    /**
     * The base name comes from getDateFromTimestamp with its default format, not MMM_D_YYYY. The
     * returned File only names a path inside filesDir; nothing is created here.
     */
    private fun getFile(context: Context, createdTime: Timestamp?, extension: String): File {
        val fileName = getDateFromTimestamp(createdTime)
        return File(context.filesDir, "$fileName.$extension")
    }

    /**
     * Keeps the given list reference as is. notifyDataSetChanged then rebinds every row, which
     * also rechecks the media files.
     */
    fun setList(list: List<JournalInfo>) {
        this.mList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemJournalBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The action codes passed as the first argument of mListener.
     */
    companion object {
        const val ACTION_EDIT: Int = 1
        const val ACTION_DELETE: Int = 2
    }
}
