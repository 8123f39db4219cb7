/*
 * Greets the user by name, then slides its ready panel up from below the screen. Its start button
 * sends users without a subscription to the subscription screen, with EXTRA_OPEN_START_ACTIVITY
 * set to true. Subscribers go straight to the start screen.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.View
import android.view.animation.TranslateAnimation
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityPrepareBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isSubscribed
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_OPEN_START_ACTIVITY
import java.util.Locale

class PrepareActivity : BaseActivity<ActivityPrepareBinding>(ActivityPrepareBinding::inflate) {
    override fun initView() {
        // The prepare_title string is used as a format pattern, and gMyInfo.name fills its
        // placeholder.
        mBinding.txtTitle.text = String.format(Locale.ENGLISH, getString(R.string.prepare_title), gMyInfo.name)
        mBinding.btnLetsStart.setOnClickListener {
            if (!isSubscribed())
                gotoActivity(this, SubscriptionActivity::class.java, Pair(EXTRA_OPEN_START_ACTIVITY, true))
            else gotoActivity(this, StartActivity::class.java)
        }
        // The panel is hidden first so it does not appear in its final place before slideUp moves
        // it. Posting with a 100 ms delay gives the panel time to be laid out, so getHeight in
        // slideUp returns its real height rather than zero.
        mBinding.layoutReady.visibility = View.INVISIBLE
        mBinding.layoutReady.postDelayed(::slideUp, 100);
    }

    private fun slideUp(){
        mBinding.layoutReady.visibility = View.VISIBLE;

        val animation = TranslateAnimation(
            0f, 0f, mBinding.layoutReady.getHeight().toFloat(), 0f
        )
        animation.duration = 1000;
        animation.fillAfter = true;
        mBinding.layoutReady.startAnimation(animation);
    }

    /**
     * This screen closes at once, with no confirmation.
     */
    override fun activityFinish() {
        finish()
    }
}
