/*
 * Binds each verse to a row, showing its number apart from its text and pushing the text right
 * with tabs.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemBibleDetailBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BibleInfo
import java.util.Locale

class BibleDetailAdapter(private val mList: List<BibleInfo.VerseInfo>) : RecyclerView.Adapter<BibleDetailAdapter.ViewHolder>() {

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBibleDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        // Indent the text so it starts past the verse number
        var padding = ""
        // The range is inclusive, so the row gets one tab more than the verse string's length:
        // verse "12" gets three tabs and verse "7" gets two.
        for (i in 0..item.verse.length) {
            padding+="\t"
        }
        holder.binding.txtVerse.text = item.verse
        // Locale.ENGLISH keeps the format fixed whatever the device locale is.
        holder.binding.txtText.text = String.format(Locale.ENGLISH, "%s%s", padding, item.text)
    }

    inner class ViewHolder(val binding: ItemBibleDetailBinding) : RecyclerView.ViewHolder(binding.root)

}
