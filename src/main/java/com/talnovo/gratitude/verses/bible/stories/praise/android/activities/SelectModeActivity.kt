/*
 * Presents four display modes as cards, highlights the current one and applies the user's choice.
 * Choosing green or blue without a subscription shows a notice and opens SubscriptionActivity
 * instead. Any other choice that differs from gMyInfo.curMode is stored, sent to the server and
 * followed by setCurMusicInfo, and then the screen closes. Tapping the root view closes it without
 * a change.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySelectModeBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isSubscribed
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.setCurMusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_INFO
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_BLUE
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_GREEN
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_PURPLE
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_VIVID

class SelectModeActivity: BaseActivity<ActivitySelectModeBinding>({ActivitySelectModeBinding.inflate(it)}) {

    override fun initView() {
        mBinding.root.setOnClickListener { activityFinish() }
        mBinding.cardVivid.setOnClickListener { selectMode(MODE_VIVID) }
        mBinding.cardGreen.setOnClickListener { selectMode(MODE_GREEN) }
        mBinding.cardBlue.setOnClickListener { selectMode(MODE_BLUE) }
        mBinding.cardPurple.setOnClickListener { selectMode(MODE_PURPLE) }

        // Fades imgBottom in from transparent to opaque over 3000 ms; fillAfter keeps the final
        // opaque state once the animation ends instead of reverting to the pre-animation look.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 3000
        animation.fillAfter = true
        // Posting defers the start until the view's queued work runs, after the view is attached.
        mBinding.imgBottom.post { mBinding.imgBottom.startAnimation(animation) }      
        refreshPage()
    }

    private fun selectMode(mode: String) {
        // A locked mode returns before finish, so this screen is not closed here and the current
        // mode is left unchanged.
        if (!isSubscribed() && (mode == MODE_GREEN || mode == MODE_BLUE)) {
            showToasty(this, R.string.alert_subscribe_to_unlock, TOASTY_INFO)
            gotoActivity(SubscriptionActivity::class.java)
            return
        }
        // Picking the mode that is already current skips the server update and the music refresh,
        // but the screen still closes.
        if (gMyInfo.curMode != mode) {
            gMyInfo.curMode = mode
            updateUserTask()
            setCurMusicInfo()
        }
        finish()
    }

    private fun refreshPage() {
        mBinding.cardVivid.setCardBackgroundColor(ContextCompat.getColor(this, if (gMyInfo.curMode == MODE_VIVID) R.color.purple_color else R.color.transparent_color))
        mBinding.cardGreen.setCardBackgroundColor(ContextCompat.getColor(this, if (gMyInfo.curMode == MODE_GREEN) R.color.purple_color else R.color.transparent_color))
        mBinding.cardBlue.setCardBackgroundColor(ContextCompat.getColor(this, if (gMyInfo.curMode == MODE_BLUE) R.color.purple_color else R.color.transparent_color))
        mBinding.cardPurple.setCardBackgroundColor(ContextCompat.getColor(this, if (gMyInfo.curMode == MODE_PURPLE) R.color.purple_color else R.color.transparent_color))
        // Lock icons appear only on the two subscription-gated modes, matching the check in
        // selectMode.
        mBinding.imgLockBlue.visibility = if(isSubscribed()) View.GONE else View.VISIBLE
        mBinding.imgLockGreen.visibility = if(isSubscribed()) View.GONE else View.VISIBLE
    }

    override fun activityFinish() {
        finish()
    }


    private fun updateUserTask() {
        val dataMap = HashMap<String, String>()
        dataMap["curMode"] = gMyInfo.curMode
        callFunctionTask(this, FUNC_UPDATE_USER, dataMap, true)
    }
}
