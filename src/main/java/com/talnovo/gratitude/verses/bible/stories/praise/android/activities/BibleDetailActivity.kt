/*
 * Shows the verses of one chapter, named by the book and chapter extras, from the translation
 * gMyInfo.curBible selects when initView runs. It searches the chosen list for entries matching
 * both names and hands the collected verses to BibleDetailAdapter. If either extra is missing or
 * empty, it shows a toast and finishes instead.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.BibleDetailAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityBibleDetailBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_KJV
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_WEB
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_BOOK
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_CHAPTER
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BibleInfo
import java.util.Locale

class BibleDetailActivity : BaseActivity<ActivityBibleDetailBinding>(ActivityBibleDetailBinding::inflate) {

    override fun initView() {
        val book = intent.getStringExtra(EXTRA_BOOK)
        val chapter = intent.getStringExtra(EXTRA_CHAPTER)
        if (book.isNullOrEmpty() || chapter.isNullOrEmpty()) {
            showToasty(R.string.invalid_info)
            finish()
            return
        }

        // The title shows only the chapter, not the book; chapter "3" gives "Chapter 3".
        mBinding.txtTitle.text = String.format(Locale.ENGLISH, "Chapter %s", chapter)
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))

        // This uses the same mapping as the chapter list (KJV, WEB, otherwise NIV). If curBible
        // changed after that list was built, the verses come from the new translation, and a
        // chapter missing there gives an empty list.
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

        val textList = arrayListOf<BibleInfo.VerseInfo>()
        // Book and chapter are compared as exact strings, so "3" does not match "03". The verses
        // of every matching chapter are appended in list order.
        bibleInfos.forEach { item ->
            if (item.book == book) {
                item.chapters.forEach { bibleChapter ->
                    if (bibleChapter.chapter == chapter) {
                        textList.addAll(bibleChapter.verses)
                    }
                }
            }
        }

        mBinding.recyclerView.adapter = BibleDetailAdapter(textList)
    }

    override fun activityFinish() {
        finish()
    }
}
