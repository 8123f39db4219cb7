/*
 * Shows the shared gMyInfo.favoriteList in a list, with the list's last element in the first row,
 * and sets each row's text from its entry. The adapter keeps no list of its own, so every count
 * and bind reads the global list directly. A row click opens FavoriteDetailActivity with the
 * entry's index in the original, unreversed list.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.FavoriteDetailActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemFavoriteBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_POSITION

class FavoriteAdapter : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    override fun getItemCount(): Int = gMyInfo.favoriteList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // reversed() builds a fresh copy on every bind, and row 0 shows the last element. With 3
        // favorites, position 0 reads index 2 and position 2 reads index 0.
        val info = gMyInfo.favoriteList.reversed()[position]

        holder.binding.txtVerseText.text = info.text

        // Handle item click
        holder.itemView.setOnClickListener {
            // The extra carries the index in favoriteList, undoing the reversed row order.
            gotoActivity(context, FavoriteDetailActivity::class.java, EXTRA_POSITION to gMyInfo.favoriteList.size - 1 - position)
        }
    }

    inner class ViewHolder(val binding: ItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root)
}
