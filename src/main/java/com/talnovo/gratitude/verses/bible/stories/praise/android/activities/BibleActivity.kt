/*
 * Splits the global book list into two lists at the first "Matthew" and shows them in one
 * RecyclerView, whose adapter the tab bar swaps. Both adapters are built once in initView, so
 * switching tabs replaces the adapter without rebuilding its list.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.BibleAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityBibleBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBookList

class BibleActivity : BaseActivity<ActivityBibleBinding>(ActivityBibleBinding::inflate) {
    override fun onResume() {
        super.onResume()
        // This is done in onResume rather than initView, so a change to the global background
        // values shows each time this screen comes back to the foreground.
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))
    }

    override fun initView() {
        val oldTestamentList = arrayListOf<String>()
        val newTestamentList = arrayListOf<String>()
        // Books before Matthew go to the first tab, the rest to the second
        var isOldTestament = true
        // The order of gBookList decides the split. For ["Genesis","Matthew","Mark"] the lists are
        // ["Genesis"] and ["Matthew","Mark"]. A list without "Matthew" puts every book on the
        // first tab and leaves the second empty.
        for (item in gBookList) {
            if (item == "Matthew") {
                isOldTestament = false
            }

            if (isOldTestament) {
                oldTestamentList.add(item)
            } else {
                newTestamentList.add(item)
            }
        }

        val oldTestamentAdapter = BibleAdapter(oldTestamentList, false, this, null)
        val newTestamentAdapter = BibleAdapter(newTestamentList, false, this, null)
        // The first list is shown before any tab event arrives.
        mBinding.recyclerView.adapter = oldTestamentAdapter

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 shows the second list, and a null tab or any other position falls
                // back to the first. Reselecting a tab changes nothing.
                if (tab != null && tab.position == 1) {
                    mBinding.recyclerView.adapter = newTestamentAdapter
                } else {
                    mBinding.recyclerView.adapter = oldTestamentAdapter
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun activityFinish() {
        finish()
    }
}
