/*
 * Plays the media path passed in EXTRA_PATH on a looping ExoPlayer and pauses the app's background
 * music meanwhile. If the path is missing or empty, it shows a toast and finishes at once.
 * activityFinish releases the player only if one was built, then broadcasts the resume action and
 * closes the screen.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.content.Intent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityMediaPlayerBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_PATH
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService

class MediaPlayerActivity : BaseActivity<ActivityMediaPlayerBinding>(ActivityMediaPlayerBinding::inflate) {

    /**
     * It is lateinit because it is only built when a valid path arrives, so activityFinish checks
     * isInitialized before using it.
     */
    private lateinit var mExoPlayer: ExoPlayer

    override fun initView() {
        intent.getStringExtra(EXTRA_PATH)?.let {
            if (it.isNotEmpty()) {
                val mediaItem = MediaItem.Builder()
                    .setUri(it)
                    .build()

                mExoPlayer = ExoPlayer.Builder(this).build()
                mBinding.playerView.player = mExoPlayer
                mExoPlayer.apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                    playWhenReady = true
                    setMediaItem(mediaItem)
                    prepare()
                }
                // pause music
                sendBroadcast(Intent(MainService.ACTION_PAUSE_MUSIC).setPackage(packageName))
                // Returning here skips the error toast and finish below, which handle null and
                // empty paths the same way.
                return
            }
        }
        showToasty(R.string.invalid_info)
        finish()
    }

    override fun activityFinish() {
        if (::mExoPlayer.isInitialized){
            mExoPlayer.stop()
            mExoPlayer.release()
        }
        // resume music
        sendBroadcast(Intent(MainService.ACTION_RESUME_MUSIC).setPackage(packageName))
        finish()
    }
}
