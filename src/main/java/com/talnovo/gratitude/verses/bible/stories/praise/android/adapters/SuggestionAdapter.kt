/*
 * Shows a fixed list of two suggestion rows with no data source. Both rows inflate the same
 * layout, and binding only chooses which of its two sections is visible.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemSuggestionBinding

class SuggestionAdapter : RecyclerView.Adapter<SuggestionAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemSuggestionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Fixed at two, one row for each of the sections layoutSuggestion1 and layoutSuggestion2.
     */
    override fun getItemCount(): Int { return 2 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            // Row 0 shows only the first section and row 1 only the second, and the other section
            // is hidden on each.
            layoutSuggestion1.isVisible = position == 0
            layoutSuggestion2.isVisible = position == 1
        }
    }
}
