/*
 * Derives theme-dependent presentation and account state from the shared globals gMyInfo,
 * gBackgroundImageInfo and gMusicInfo. The current mode string picks a fixed drawable, a random
 * background from the active or special image list, or a bundled track that is stored in gCurMusic
 * and announced to MainService by a package-scoped broadcast. Ad visibility and the offer
 * countdown both read the first-use time saved under PAPER_FIRST_USED_TIME, and both return their
 * off value while isSubscribed reports a future billing time.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import android.content.Context
import android.content.Intent
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import java.util.Date
import kotlin.random.Random
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService

//constants
const val BIBLE_KJV = "kjv"
const val BIBLE_WEB = "web"
const val BIBLE_NIV = "niv"

const val MODE_VIVID = "vivid"
const val MODE_PURPLE = "purple"
const val MODE_BLUE = "blue"
const val MODE_GREEN = "green"

/**
 * Maps each mode to a fixed drawable; any unrecognised mode, as well as vivid, falls back to the
 * vivid image.
 */
val backgroundImage: Int
    get() = when (gMyInfo.curMode) {
        MODE_PURPLE -> R.drawable.img_purple
        MODE_BLUE -> R.drawable.img_blue
        MODE_GREEN -> R.drawable.img_green
        else -> R.drawable.img_vivid
    }

/**
 * Typed Any because it yields either an image path from the list or, when no image name contains
 * the mode string, the drawable resource id from backgroundImage.
 */
val randomBackgroundImage: Any get() {
    val list = if (gBackgroundImageInfo.current_background == "special") {
        gBackgroundImageInfo.special.filter { it.name.contains(gMyInfo.curMode) }
    } else {
        gBackgroundImageInfo.active.filter { it.name.contains(gMyInfo.curMode) }
    }
    return if (list.isNotEmpty()) {
        val index = Random.nextInt(0, list.size)
        list[index].path
    } else {
        backgroundImage
    }

}

fun Context.setCurMusicInfo(sendBroadCast: Boolean = true) {
    // The highest index used below is 28, so this guard keeps every lookup in range; with fewer
    // tracks gCurMusic is left unchanged and no broadcast is sent.
    if (gMusicInfo.local_music.size < 29) return
    when (gMyInfo.curMode) {
        MODE_PURPLE -> gCurMusic = gMusicInfo.local_music[2]
        MODE_BLUE -> gCurMusic = gMusicInfo.local_music[23]
        MODE_GREEN -> gCurMusic = gMusicInfo.local_music[28]
        MODE_VIVID -> gCurMusic = gMusicInfo.local_music[1]
    }

    if (sendBroadCast) {
        // Send music changed Broadcast
        Intent(MainService.ACTION_PLAY_MUSIC).apply {
            // Setting the package limits delivery to receivers inside this app.
            setPackage(packageName)
            sendBroadcast(this)
        }
    }
}

val backgroundMaskColor: Int
    get() = R.color.black_mask_color

fun needShowAd(): Boolean {
    if (isSubscribed()) return false
    val firstUsedTime = paperRead("PAPER_FIRST_USED_TIME", 0L)
    // A stored 0 means no first-use time was recorded, so ads stay off; otherwise they show once
    // more than two hours (7,200,000 ms) have passed.
    return firstUsedTime > 0 && System.currentTimeMillis() - firstUsedTime > 2 * 60 * 60 * 1000
}

val specialOfferRemainTime: Long
    get() {
        if (isSubscribed()) return 0
        val firstUsedTime = paperRead("PAPER_FIRST_USED_TIME", 0L)
        if (firstUsedTime > 0) {
            // Elapsed time is in seconds; under four days there is no offer and 0 is returned.
            val diffTime = (System.currentTimeMillis() - firstUsedTime) / 1000
            if (diffTime >= 4 * 24 * 60 * 60) {
                var offer = 7 * 24 * 60 * 60
                // Example: with 5 days elapsed the result is 7 days minus 5 days, which is 172,800
                // seconds left. From day 7 a 3-day offer is measured against 30-day cycles counted
                // from day 4. For example, with 35 days elapsed, 31 days % 30 days is 1 day, which
                // leaves 2 days (172,800 s).
                val diff = if (diffTime < 7 * 24 * 60 * 60) {
                    diffTime
                } else {
                    val diff = (diffTime - 4 * 24 * 60 * 60) % (30 * 24 * 60 * 60)
                    offer = 3 * 24 * 60 * 60
                    diff
                }
                return offer - diff.toLong()
            }
        }
        return 0
    }

fun isSubscribed(): Boolean {
    var subscribed = false
    if (gMyInfo.subscriptionId.isNotEmpty()) {
        // A missing billing timestamp counts as 0, so the subscription reads as expired.
        val expireTime = gMyInfo.subscriptionNextBillingAt?.toDate()?.time ?: 0L
        val now = Date()
        if (expireTime > now.time) subscribed = true
    }
    return subscribed
}
