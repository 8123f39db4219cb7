/*
 * Lists the chapters of the book named in the launch intent, taken from the translation that
 * gMyInfo.curBible selects, and opens BibleDetailActivity for the tapped chapter. A missing or
 * empty book extra shows a toast and closes the screen before any view is filled.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.BibleAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityBibleChaptersBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_KJV
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_WEB
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_BOOK
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_CHAPTER

class BibleChaptersActivity : BaseActivity<ActivityBibleChaptersBinding>(ActivityBibleChaptersBinding::inflate) {

    override fun initView() {
        val book = intent.getStringExtra(EXTRA_BOOK)
        if (book.isNullOrEmpty()) {
            showToasty(R.string.invalid_info)
            finish()
            // The return is needed because finish() does not stop the rest of initView from
            // running with a null book.
            return
        }

        mBinding.txtTitle.text = book
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))

        // KJV and WEB map to their own lists, and any other value reads the NIV list.
        val bibleInfos = when (gMyInfo.curBible) {
            BIBLE_KJV -> {
                gBibleInfo.kjv
            }

            BIBLE_WEB -> {
                gBibleInfo.web
            }

            else -> {
                gBibleInfo.niv
            }
        }
        val chaptersList = arrayListOf<String>()
        // Every entry whose book name matches adds its chapters in order, so a book listed twice
        // would show its chapters twice. For example, a book with chapters "1","2","3" gives
        // ["1","2","3"]. A name with no match leaves the list empty, and the screen shows nothing
        // and no toast.
        bibleInfos.forEach { item ->
            if (item.book == book) {
                item.chapters.forEach { chapter ->
                    chaptersList.add(chapter.chapter)
                }
            }
        }

        // The tapped chapter is sent together with the same book, under the two extras that
        // BibleDetailActivity reads back.
        val chaptersAdapter = BibleAdapter(chaptersList, true,this) { chapter ->
            gotoActivity(this, BibleDetailActivity::class.java,
                EXTRA_BOOK to book,
                EXTRA_CHAPTER to chapter
            )
        }
        mBinding.recyclerView.adapter = chaptersAdapter
    }

    override fun activityFinish() {
        finish()
    }
}
