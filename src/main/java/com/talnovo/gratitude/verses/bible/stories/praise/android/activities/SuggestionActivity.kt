/*
 * Shows a swipeable set of suggestion pages with a dot indicator, and its continue button opens
 * the subscription screen.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.SuggestionAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySuggestionBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity

class SuggestionActivity : BaseActivity<ActivitySuggestionBinding>(ActivitySuggestionBinding::inflate)  {

    override fun initView() {
        mBinding.viewPager2.apply {
            // Keeps two pages on each side of the current one built, so swiping to a neighbour
            // does not wait for layout.
            offscreenPageLimit = 2
            adapter = SuggestionAdapter()
        }

        mBinding.dotsIndicator.attachTo(mBinding.viewPager2)

        mBinding.btnContinue.setOnClickListener {
            gotoActivity(this, SubscriptionActivity::class.java)
        }
    }

    override fun activityFinish() {
        finish()
    }

}
