/*
 * Checks under Robolectric when swipes on the home and story pagers show an interstitial dialog or
 * open SuggestionActivity, depending on paid status and hours since first use. It also checks
 * which FirestoreStore verse documents replace the gVerseInfo lists. Each pager case presets
 * PAPER_FIRST_USED_TIME and PAPER_HOME_SWIPE_COUNT before opening its activity, then events
 * records four single swipes.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.firestore.FirestoreStore
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.StoryInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.VerseInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * Steps one page at a time without smooth scrolling and calls pump after each step, so every page
 * change is taken separately rather than as one jump of n pages.
 */
internal fun swipe(p: ViewPager2, n: Int) = repeat(n) { p.setCurrentItem(p.currentItem + 1, false); pump() }

internal fun quickHome(stored: Int): org.robolectric.android.controller.ActivityController<HomeActivity> {
    gVerseInfo.niv = MutableList(60) { VerseInfo.DetailInfo("R $it", "Verse $it") }
    paperWrite("PAPER_HOME_SWIPE_COUNT", stored)
    return open(HomeActivity::class.java, null)
}

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    /** Swipes 20..23 (stored 18, first page selected 19): A = ad shown, S = suggestion opened. */
    private fun events(p: ViewPager2) = (1..4).map {
        // A dialog other than the one seen before the swipe counts as a newly shown ad.
        val d = ShadowDialog.getLatestDialog()
        swipe(p, 1)
        (if (ShadowDialog.getLatestDialog() !== d) "A" else "") + (if (next()?.component?.className == SuggestionActivity::class.java.name) "S" else "")
    }

    private fun home(paid: Boolean, hours: Long): List<String> {
        user(paid)
        // There are 3 600 000 ms per hour, so hours = 3 backdates first use by 10 800 000 ms.
        paperWrite("PAPER_FIRST_USED_TIME", Date().time - hours * 3_600_000)
        return events(quickHome(18).get().mBinding.viewPager2)
    }

    @Test
    fun swipeCadencesOfHomeAndStory() {
        // Free user, 3 hours in, stored count 18: the ad comes on the second swipe (count 21) and
        // the suggestion on the fourth (count 23).
        assertEquals(listOf("", "A", "", "S"), home(false, 3))
        assertEquals(listOf("", "", "", "S"), home(false, 1))
        assertEquals(listOf("", "", "", ""), home(true, 3))
        user()
        paperWrite("PAPER_FIRST_USED_TIME", Date().time - 3 * 3_600_000L)
        paperWrite("PAPER_HOME_SWIPE_COUNT", 18)
        gStoryList = arrayListOf(StoryInfo.DetailInfo().apply { pages = MutableList(40) { "Page $it" } })
        val s = open(StoryDetailActivity::class.java, Intent(app(), StoryDetailActivity::class.java).putExtra("EXTRA_POSITION", 0)).get()
        // With the same stored count and age, the story pager shows its ad on the first swipe
        // (count 20), not the second.
        assertEquals(listOf("A", "", "", "S"), events(s.mBinding.viewPager2))
    }

    @Test
    fun affirmationSplitAndVerseListReplacement() {
        user()
        (app() as App).getVerseListTask(); idle()
        assertEquals(5, gVerseInfo.kjv.size)
        FirestoreStore.set(COLLECTION_VERSE, DOC_AFFIRMATION, mapOf("list" to listOf("a :: b", "a :: b :: c", "plain", "x ::y")))
        FirestoreStore.set(COLLECTION_VERSE, DOC_NIV, mapOf("list" to listOf(mapOf("ref" to "R", "text" to "T"))))
        // A KJV value that is not a list and a null WEBM document must both leave their lists at 5
        // entries.
        FirestoreStore.set(COLLECTION_VERSE, DOC_KJV, mapOf("list" to "bad"))
        FirestoreStore.set(COLLECTION_VERSE, DOC_WEBM, null)
        idle()
        // Each string splits on " :: ". "a :: b" gives ref b and text a, and a third part is
        // dropped. Strings without that spaced separator become the text with an empty ref.
        assertEquals(listOf("b|a", "b|a", "|plain", "|x ::y"), gVerseInfo.affirmation.map { it.ref + "|" + it.text })
        assertEquals(listOf("R|T"), gVerseInfo.niv.map { it.ref + "|" + it.text })
        assertEquals(5, gVerseInfo.kjv.size)
        assertEquals(5, gVerseInfo.webm.size)
    }
}
