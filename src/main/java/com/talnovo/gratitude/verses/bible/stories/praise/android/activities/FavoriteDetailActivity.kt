/*
 * Shows one saved verse, picked by an index extra, over a random background, and lets the user
 * toggle its favorite state or share a screen capture of it. initView checks the index before any
 * list access and closes the screen if it is out of range. The favorite button only flips a local
 * flag and its icon. The verse is removed from the shared favorite list in activityFinish, and
 * only when that flag is off.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.View
import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityFavoriteDetailBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.randomBackgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.shareVerse
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_POSITION

class FavoriteDetailActivity : BaseActivity<ActivityFavoriteDetailBinding>({ ActivityFavoriteDetailBinding.inflate(it) }) {
    // -1 means no valid index; initView replaces it with the intent extra, which also defaults to
    // -1 when absent.
    private var mPosition: Int = -1
    // Starts true because the verse comes from the favorites list; only the favorite button
    // changes it.
    private var mIsFavorite = true

    override fun initView() {
        mPosition = intent.getIntExtra(EXTRA_POSITION, -1)
        val listSize: Int = gMyInfo.favoriteList.size

        // Rejects a missing extra (-1) and any index past the end, e.g. 3 in a three-item list, so
        // the favoriteList lookups below cannot throw.
        if (mPosition < 0 || mPosition >= listSize) {
            showToasty(this, R.string.invalid_info)
            finish()
            return
        }

        showImage(mBinding.imgBackground, randomBackgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))

        mBinding.txtVerseText.text = gMyInfo.favoriteList[mPosition].text
        mBinding.txtVerseRef.text = gMyInfo.favoriteList[mPosition].ref

        mBinding.btnFavorite.setOnClickListener {
            mIsFavorite = !mIsFavorite
            mBinding.btnFavorite.setImageResource(
                if (mIsFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
            )
        }
        mBinding.btnShare.setOnClickListener { shareVerse() }
    }

    private fun shareVerse() {
        // Hide the controls and show the app name while the screen is captured for sharing
        mBinding.layoutTopBanner.visibility = View.INVISIBLE
        mBinding.layoutActions.visibility = View.INVISIBLE
        mBinding.txtAppName.visibility = View.VISIBLE
        // Posting defers the capture to a later pass of the main loop, so the visibility changes
        // above can be applied before the root view is shared.
        mBinding.txtAppName.post {
            mBinding.root.shareVerse()

            mBinding.layoutTopBanner.visibility = View.VISIBLE
            mBinding.layoutActions.visibility = View.VISIBLE
            mBinding.txtAppName.visibility = View.INVISIBLE
        }
    }

    override fun activityFinish() {
        val listSize: Int = gMyInfo.favoriteList.size
        // Checks the index against the list's current size again, because removeAt throws on an
        // out-of-range index.
        if (!mIsFavorite && mPosition in 0 until listSize) {
            gMyInfo.favoriteList.removeAt(mPosition)
        }

        finish()
    }

}
