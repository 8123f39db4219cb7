/*
 * Shows a greeting screen. It tints the root with backgroundMaskColor, picks a greeting that
 * includes the user's name, fades in backgroundImage over two seconds and opens HomeActivity after
 * three seconds.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityStartBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperRead
import java.util.Locale

class StartActivity : BaseActivity<ActivityStartBinding>(ActivityStartBinding::inflate) {

    override fun initView() {
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))
        // With two or more templates, index 0 or 1 is chosen and its <Name> placeholder is
        // replaced; with fewer, the start_title string resource is formatted with the name
        // instead. For example, a last use eight days ago picks template 0, while a stored time of
        // 0 picks template 1.
        mBinding.txtTitle.text = if (gConfigInfo.greetingTemplates.size > 1) {
            val paperLastTime = paperRead("PAPER_LAST_USED_TIME", 0L)
            // Users returning after more than a week get the first template
            if (paperLastTime > 0L && System.currentTimeMillis() - paperLastTime > 604800000L) {
                gConfigInfo.greetingTemplates[0].replace("<Name>", gMyInfo.name)
            } else gConfigInfo.greetingTemplates[1].replace("<Name>", gMyInfo.name)
        } else String.format(Locale.ENGLISH, getString(R.string.start_title), gMyInfo.name)
        val anim = AlphaAnimation(0f, 1f).apply {
            duration = 2000
            fillAfter = true
        }
        with(mBinding.imgBackground) {
            setImageResource(backgroundImage)
            // The fade starts from a posted task, and the two-second fade ends a second before the
            // three-second delay opens HomeActivity; fillAfter keeps the image fully opaque once
            // the fade ends.
            post { startAnimation(anim) }
            postDelayed({ gotoActivity(this@StartActivity, HomeActivity::class.java) }, 3000L)
        }
    }

    override fun activityFinish() { finish() }
}
