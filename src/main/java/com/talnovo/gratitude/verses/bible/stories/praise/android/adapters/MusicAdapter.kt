/*
 * Shows MusicInfo.DetailInfo tracks as cards with a background image, title and description. A
 * lock icon appears unless the user is subscribed or the track is free. The play/pause icon
 * reflects whether the track matches the global gCurMusic. Tapping an unlocked card toggles
 * gCurMusic, redraws all cards, calls mListener and then broadcasts MainService.ACTION_PLAY_MUSIC.
 * The intent carries no extras, so the selected track travels only through gCurMusic. Tapping a
 * locked card shows a toast and opens SubscriptionActivity instead.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.SubscriptionActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemMusicBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gCurMusic
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isSubscribed
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_INFO
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService

/**
 * When mIsFullWidth is true, every card is stretched to its parent's width. mListener takes no
 * arguments and runs after the selection changes, before the broadcast.
 */
class MusicAdapter(
    private val mIsFullWidth: Boolean = false,
    private val mListener: () -> Unit
) : RecyclerView.Adapter<MusicAdapter.ViewHolder>() {

    private var mList: List<MusicInfo.DetailInfo> = arrayListOf()

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        val imagePath = if (info.image.startsWith("https://")) info.image else Uri.parse("file:///android_asset/images/music/${info.image}")
        // The width is changed only when the flag is set. The flag is fixed for the adapter's
        // lifetime, so recycled holders never need it reset.
        if (mIsFullWidth) holder.binding.cardHolder.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        showImage(holder.binding.imgBackground, imagePath)
        holder.binding.imgLock.visibility = if (isSubscribed() || info.free) View.GONE else View.VISIBLE
        // Selection is matched by id, not object identity, so a track from a reloaded list still
        // shows as playing.
        holder.binding.imgPlayPause.setImageResource(if (gCurMusic.id == info.id) R.drawable.ic_pause else R.drawable.ic_play)
        holder.binding.txtTitle.text = info.title
        holder.binding.txtDescription.text = info.desc

        holder.itemView.setOnClickListener {
            if (isSubscribed() || info.free) {
                // Tapping the current track replaces gCurMusic with an empty DetailInfo, which
                // deselects it; tapping another track selects that one. Every row is redrawn
                // because the previously playing card's icon changes too.
                gCurMusic = if (gCurMusic.id == info.id) MusicInfo.DetailInfo() else info
                notifyDataSetChanged()

                // play music
                mListener()
                // setPackage limits delivery to receivers in this app's own package.
                context.sendBroadcast(Intent(MainService.ACTION_PLAY_MUSIC).setPackage(context.packageName))
            } else {
                showToasty(context, R.string.alert_subscribe_to_unlock, TOASTY_INFO)
                gotoActivity(context, SubscriptionActivity::class.java)
            }
        }
    }

    fun setList(list: List<MusicInfo.DetailInfo>) {
        this.mList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemMusicBinding) : RecyclerView.ViewHolder(binding.root)
}
