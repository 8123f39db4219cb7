/*
 * Shows quiz categories as a list that switches between two fixed sets of book names through a tab
 * bar, with a button that skips choosing and opens QuizAnswerActivity with the category "Random".
 * Both adapters are built once in initView, and the tab listener only swaps which one the
 * RecyclerView holds, so a tab change never rebuilds a list.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.QuizCategoryAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityQuizCategoryBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_CATEGORY

class QuizCategoryActivity: BaseActivity<ActivityQuizCategoryBinding>({ActivityQuizCategoryBinding.inflate(it)}) {
    // Book names for the first category set, which is the list shown before any tab is selected.
    private val mOldList = arrayListOf("Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
    "Samuel", "Kings", "Erza", "Nehemiah", "Esther", "Proverbs", "Ecclesiastes", "Daniel", "Hosea", "Joel", "Micah", "Habakkuk")

    private val mNewList = arrayListOf("Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "Maccabees", "Revelation")

    override fun initView() {
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))

        val adapterOld = QuizCategoryAdapter(mOldList, this)
        val adapterNew = QuizCategoryAdapter(mNewList, this)

        mBinding.recyclerView.adapter = adapterOld
        mBinding.btnRandom.setOnClickListener {
            gotoActivity(QuizAnswerActivity::class.java, EXTRA_CATEGORY to "Random")
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 selects the second list; any other position, or a null tab, falls
                // back to the first, so a layout with more than two tabs would show the first list
                // for every extra tab.
                if (tab?.position == 1) {
                    mBinding.recyclerView.adapter = adapterNew
                } else {
                    mBinding.recyclerView.adapter = adapterOld
                }
            }
            // Reselecting the current tab leaves the adapter as it is.
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
        })
    }

    override fun activityFinish() {
        finish()
    }
}
