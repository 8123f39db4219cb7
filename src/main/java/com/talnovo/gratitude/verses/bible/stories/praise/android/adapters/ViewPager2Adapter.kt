/*
 * Shows shuffled verse entries as full-page items, each with a random background, text that
 * scrolls when it overflows, and favorite, share and music buttons. Two hint counters are loaded
 * from storage in init. One rises on every bind and one on every bind whose text overflows. While
 * a counter is 3 or below, a hint gif is shown and its view is collected. checkSwipeScrollCount
 * hides the collected views, and saveScrollCount writes both counters back, capped at 10, under
 * keys chosen by mIsStory.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemViewPager2Binding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments.SelectMusicDialogFragment
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperRead
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.randomBackgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.shareVerse
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showGif
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.FavoriteInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.VerseInfo
import kotlin.math.min

class ViewPager2Adapter(private val mIsStory: Boolean = false) : RecyclerView.Adapter<ViewPager2Adapter.ViewHolder>() {
    /**
     * Counts binds across sessions, since it starts from the stored value; it is stamped onto each
     * item in onBindViewHolder.
     */
    private var mSwipeCount = 0
    private var mScrollCount = 0
    /**
     * Views showing a hint gif, kept so checkSwipeScrollCount can hide and forget them all at
     * once.
     */
    private val mSwipeGifViews = arrayListOf<ImageView>()
    private val mScrollGifViews = arrayListOf<ImageView>()
    private val mList = arrayListOf<VerseInfo.DetailInfo>()

    init {
        // mIsStory picks the key pair, so the home and story screens keep separate counts; 0 is
        // used when nothing is stored yet.
        mSwipeCount = paperRead(if (mIsStory) "PAPER_STORY_SWIPE_COUNT" else "PAPER_HOME_SWIPE_COUNT", 0)
        mScrollCount = paperRead(if (mIsStory) "PAPER_STORY_SCROLL_COUNT" else "PAPER_HOME_SCROLL_COUNT", 0)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemViewPager2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        // Every bind counts, including a rebind of a page already seen.
        mSwipeCount++

        holder.binding.layoutActions.visibility = View.VISIBLE
        // Holders are recycled, and shareVerse toggles these two views, so they are reset on each
        // bind.
        holder.binding.txtAppName.visibility = View.INVISIBLE

        showImage(holder.binding.imgBackground, randomBackgroundImage)
        holder.binding.layoutHolder.setBackgroundColor(ContextCompat.getColor(context, backgroundMaskColor))

        holder.binding.txtVerseText.text = info.text
        // Posted so it runs after layout, when height is known. For example, height 600 with
        // lineHeight 50 gives 12 visible lines, so a 15-line text overflows.
        holder.binding.txtVerseText.post {
            val maxLines = holder.binding.txtVerseText.height / holder.binding.txtVerseText.lineHeight
            // A recycled holder may keep the previous verse's scroll offset.
            holder.binding.txtVerseText.scrollTo(0, 0)
            if (maxLines < holder.binding.txtVerseText.lineCount) {
                // Only overflowing texts count. The first three get the scroll gif, and from the
                // fourth on the gif is hidden.
                mScrollCount++
                if (mScrollCount > 3) {
                    holder.binding.imgScrollGif.visibility = View.GONE
                } else {
                    holder.binding.imgScrollGif.showGif(R.raw.scroll)
                    mScrollGifViews.add(holder.binding.imgScrollGif)
                    holder.binding.imgScrollGif.visibility = View.VISIBLE
                }
                holder.binding.txtVerseText.movementMethod = ScrollingMovementMethod()
            } else {
                // Text that fits loses touch scrolling, which a recycled holder may still carry.
                holder.binding.txtVerseText.movementMethod = null
                holder.binding.imgScrollGif.visibility = View.GONE
            }
        }
        // INVISIBLE rather than GONE keeps the layout space when there is no reference.
        holder.binding.txtVerseRef.visibility = if (info.ref.isEmpty()) View.INVISIBLE else View.VISIBLE
        holder.binding.txtVerseRef.text = info.ref
        // With a stored count of 1, the next two binds reach 2 and 3 and show the gif. The bind
        // after that reaches 4 and hides it.
        if (mSwipeCount > 3) {
            holder.binding.imgSwipeGif.visibility = View.INVISIBLE
        } else {
            holder.binding.imgSwipeGif.showGif(R.raw.swipe)
            mSwipeGifViews.add(holder.binding.imgSwipeGif)
            holder.binding.imgSwipeGif.visibility = View.VISIBLE
        }
        holder.binding.btnFavorite.also {
            val sz = gMyInfo.favoriteList.size
            val found = checkFavorite(info)
            // checkFavorite returns -1 or an index inside the list, so the bounds test only guards
            // that contract.
            it.setImageResource(if (found < 0 || found >= sz) R.drawable.ic_favorite_off else R.drawable.ic_favorite_on)
            it.setOnClickListener { v ->
                val index = checkFavorite(info)
                if (index >= 0 && index < gMyInfo.favoriteList.size) {
                    gMyInfo.favoriteList.removeAt(index)
                    it.setImageResource(R.drawable.ic_favorite_off)
                } else {
                    gMyInfo.favoriteList.add(FavoriteInfo(gMyInfo.curBible, info.text, info.ref))
                    it.setImageResource(R.drawable.ic_favorite_on)
                }
            }
        }
        holder.binding.btnShare.setOnClickListener {
            shareVerse(holder.binding)
        }
        holder.binding.btnMusic.setOnClickListener {
            val dlg = SelectMusicDialogFragment()
            // The item's context must be an AppCompatActivity for this cast to succeed.
            dlg.show((context as AppCompatActivity).supportFragmentManager, dlg.tag)
        }

        // Stamps the counts as they stood at this bind, so checkSwipeScrollCount can tell when the
        // page that reached 4 becomes current.
        mList[position].swipeCount = mSwipeCount
        mList[position].scrollCount = mScrollCount
    }

    /**
     * A linear scan that matches bible, reference and text. It returns the first match, so
     * duplicates are removed one per click.
     */
    private fun checkFavorite(verseInfo: VerseInfo.DetailInfo): Int {
        for ((index, info) in gMyInfo.favoriteList.withIndex()) {
            if (info.bible == gMyInfo.curBible && info.ref == verseInfo.ref && info.text == verseInfo.text) {
                return index;
            }
        }
        return -1;
    }

    private fun shareVerse(binding: ItemViewPager2Binding) {
        // The action row and scroll gif are hidden and the app name shown before capture. The post
        // defers the capture until after these changes, and the action row and label are restored
        // afterward.
        binding.layoutActions.visibility = View.INVISIBLE
        binding.imgScrollGif.visibility = View.INVISIBLE
        binding.txtAppName.visibility = View.VISIBLE
        binding.txtAppName.post {
            binding.root.shareVerse()
            binding.layoutActions.visibility = View.VISIBLE
            binding.txtAppName.visibility = View.INVISIBLE
        }
    }

    inner class ViewHolder(val binding: ItemViewPager2Binding) : RecyclerView.ViewHolder(binding.root)

    fun saveScrollCount() {
        if (mIsStory) {
            // Any value above 3 already suppresses the gifs, so capping at 10 loses nothing.
            paperWrite("PAPER_STORY_SCROLL_COUNT", min(10, mScrollCount))
            paperWrite("PAPER_STORY_SWIPE_COUNT", min(10, mSwipeCount))
        } else {
            paperWrite("PAPER_HOME_SCROLL_COUNT", min(10, mScrollCount))
            paperWrite("PAPER_HOME_SWIPE_COUNT", min(10, mSwipeCount))
        }
    }

    fun setList(list: List<VerseInfo.DetailInfo>) {
        mList.clear()
        // Each call stores a new random order. notifyDataSetChanged rebinds the pages, which
        // raises the counters again.
        mList.addAll(list.shuffled())
        notifyDataSetChanged()
    }

    fun checkSwipeScrollCount(position: Int) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= mList.size) return
        // This triggers only on a stamp of exactly 4. For example, pages stamped 1 to 4: reaching
        // the fourth hides the gifs on the first three and clears the list.
        if (mList[position].swipeCount == 4) {
            if (mSwipeGifViews.isNotEmpty()) {
                for (view in mSwipeGifViews) {
                    view.visibility = View.INVISIBLE
                }
                mSwipeGifViews.clear()
            }
        }
        if (mList[position].scrollCount == 4) {
            if (mScrollGifViews.isNotEmpty()) {
                for (view in mScrollGifViews) {
                    view.visibility = View.INVISIBLE
                }
                mScrollGifViews.clear()
            }
        }
    }
}
