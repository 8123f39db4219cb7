/*
 * Checks callFunctionTask results for three cases: no network, connected but signed out, and a
 * signed-in user. It also checks the time rules behind isSubscribed, needShowAd and
 * specialOfferRemainTime. All times are set relative to now, through gMyInfo and the first-used
 * time stored in Paper.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import java.util.Date
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the callback's (success, result) pair. The looper idle must run the callback, or
     * r!! fails.
     */
    private fun call(name: String, params: Any = mapOf<String, Any>()): Pair<Boolean, Any?> {
        var r: Pair<Boolean, Any?>? = null
        AppHost.app().callFunctionTask(name, params) { ok, res -> r = ok to res }
        idle()
        return r!!
    }

    @Test fun callFunctionTaskResults() {
        val cm = AppHost.app().getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with no transport make the device look offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(false to null, call("updateUser"))
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        AppHost.connectNetwork()
        assertEquals(false to null, call("updateUser"))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("UNAUTHENTICATED"))
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eve@mail.org", "secret1"); idle()
        assertEquals(true to 1, call("updateUser", mapOf("name" to "Eve")))
        assertTrue(call("registerLogin", mapOf("email" to "eve@mail.org")).let { it.first && (it.second as String).contains("\"Eve\"") })
        // The next two calls fail with the codes 0 and -1100 and show no toast.
        val toasts = ShadowToast.shownToastCount()
        assertEquals(false to 0, call("checkSubscription"))
        assertEquals(false to -1100, call("setJournalInfo", mapOf("journal_id" to "none")))
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertFalse(call("setSubscription").first)
        assertEquals("Payments are not available here, so nothing was charged.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun subscriptionAdAndOfferBoundaries() {
        val min = 60_000L; val hour = 60 * min; val day = 24 * hour
        fun sub(id: String, inMs: Long?) {
            gMyInfo.subscriptionId = id
            gMyInfo.subscriptionNextBillingAt = inMs?.let { Timestamp(Date(System.currentTimeMillis() + it)) }
        }
        fun used(ago: Long) = paperWrite("PAPER_FIRST_USED_TIME", System.currentTimeMillis() - ago)
        // Compares in seconds, with a 2-second tolerance for time passing during the test.
        fun offer(expected: Long) = assertEquals(expected.toDouble(), specialOfferRemainTime.toDouble(), 2.0)
        // Counts as subscribed only with a non-empty id and a billing time in the future.
        sub("", day); assertFalse(isSubscribed())
        sub("s", null); assertFalse(isSubscribed())
        sub("s", -min); assertFalse(isSubscribed())
        sub("s", min); assertTrue(isSubscribed())
        // A subscriber sees no ad and no offer, even five days after first use.
        used(5 * day); assertFalse(needShowAd()); offer(0)
        sub("", null)
        // With no first-used time stored there is neither an ad nor an offer.
        paperDelete("PAPER_FIRST_USED_TIME"); assertFalse(needShowAd()); offer(0)
        // Ads start two hours after first use: one minute short gives false, one minute past gives
        // true.
        used(2 * hour - min); assertFalse(needShowAd())
        used(2 * hour + min); assertTrue(needShowAd())
        used(4 * day - min); offer(0)
        // The offer runs from day 4 to day 7 of use, counted in seconds. One minute in, 3 days
        // minus 60 s (259,140 s) remain; one minute before the end, 60 s remain.
        used(4 * day + min); offer(3 * day / 1000 - 60)
        used(7 * day - min); offer(60)
        used(7 * day + hour); assertTrue(specialOfferRemainTime <= 0)
        // The offer repeats every 30 days: 34.5 days is day 4.5 of the next cycle, which leaves
        // 2.5 days, or 216,000 s.
        used(34 * day + day / 2); offer(216_000)
    }
}
