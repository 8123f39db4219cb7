/*
 * Exercises the billing screens: the subscription screen's offer countdown, plans, payment choices
 * and cancel, the checkout web view, and the suggestion pager. It also covers the interstitial ad
 * and the subscription prompt that follows it once. Payments cannot complete here, so each payment
 * path is expected to end in the UNPAID toast.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

private const val UNPAID = "Payments are not available here, so nothing was charged."

/**
 * Clicks the view with this id in the fragment's dialog; it fails if the dialog or the view is
 * absent.
 */
private fun DialogFragment.tap(id: Int) = click(dialog!!.findViewById<View>(id)!!)

@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    @Test
    fun subscriptionPlansCardDropInCancelAndOfferCountdown() {
        user()
        // A first use five days ago falls inside the day-4-to-day-7 offer window.
        paperWrite("PAPER_FIRST_USED_TIME", Date().time - 5 * 86_400_000L)
        val s = open(SubscriptionActivity::class.java, null).get()
        assertEquals(View.VISIBLE, s.mBinding.layoutSpecial.visibility)
        // Two days of the offer remain, 48 hours less the seconds already passed, so the hours
        // read 47 or 48.
        assertTrue(s.mBinding.txtRemainTime.text.matches(Regex("4[78] : \\d\\d : \\d\\d")))
        paperWrite("PAPER_FIRST_USED_TIME", Date().time)
        // Moving first use to now must switch the screen to the normal plans within half a second.
        idle(500)
        assertEquals(View.VISIBLE, s.mBinding.layoutNormal.visibility)
        // The plan picker opens on value 2.
        assertEquals(2, s.mBinding.numberPicker.value)
        for (card in listOf(true, false)) {
            ShadowToast.reset()
            s.v<RadioButton>(if (card) R.id.radioCreditCard else R.id.radioOther).isChecked = true
            click(s.mBinding.btnContinue)
            assertEquals(UNPAID, ShadowToast.getTextOfLatestToast())
            // A failed payment starts no new screen.
            assertNull(next())
        }
        gMyInfo.apply { subscriptionId = "sub_1"; subscriptionPlanId = "price_1M9BolGDVsJT8bIBEYJcajnc"; subscriptionStatus = "active" }
        // Billing 9,000,000 ms (2.5 hours) ahead makes the user subscribed, so the pay section is
        // hidden.
        gMyInfo.subscriptionNextBillingAt = com.google.firebase.Timestamp(Date(Date().time + 9_000_000))
        val p = open(SubscriptionActivity::class.java, null).get()
        assertTrue(p.mBinding.txtCurrentSubscription.text.contains("\$29.99/Year"))
        assertEquals(View.GONE, p.mBinding.layoutPay.visibility)
        click(p.mBinding.txtCancelSubscription)
        (p.supportFragmentManager.fragments.single { it is ConfirmDialog } as DialogFragment).tap(R.id.btnYes)
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun stripeCheckoutClosesOnSuccessOrCancelPageAndIgnoresBackWhileLoading() {
        user()
        for (end in listOf("success", "cancel")) {
            val a = open(StripeCheckoutActivity::class.java, Intent(app(), StripeCheckoutActivity::class.java).putExtra("EXTRA_URL", "https://checkout.example/pay")).get()
            val w = a.mBinding.webView
            val client = shadowOf(w).webViewClient
            assertEquals("https://checkout.example/pay", shadowOf(w).lastLoadedUrl)
            // Between page start and page finish, back does not close the screen.
            client.onPageStarted(w, "https://checkout.example/pay", null)
            back(a); assertFalse(a.isFinishing)
            client.onPageFinished(w, "https://checkout.example/pay")
            assertFalse(a.isFinishing)
            // The first finished load does not close the screen; reaching a success or cancel page
            // does.
            client.onPageFinished(w, "https://checkout.example/$end.html")
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun suggestionHasTwoPagesWithDotsAndLeadsToSubscription() {
        user()
        val a = open(SuggestionActivity::class.java, null).get()
        // The pager and the dots must agree on two pages.
        assertEquals(2, a.mBinding.viewPager2.adapter!!.itemCount)
        assertEquals(2, (a.mBinding.dotsIndicator.getChildAt(0) as ViewGroup).childCount)
        a.mBinding.viewPager2.currentItem = 1; pump()
        click(a.mBinding.btnContinue)
        nextIs(SubscriptionActivity::class.java)
    }

    @Test
    fun interstitialAfterTwoHoursThenSubscriptionPromptOnce() {
        user()
        // Three hours since first use is past the two-hour mark at which ads begin.
        paperWrite("PAPER_FIRST_USED_TIME", Date().time - 3 * 3_600_000L)
        val a = quickHome(6).get()
        repeat(2) {
            swipe(a.mBinding.viewPager2, 7)
            val ad = ShadowDialog.getLatestDialog()
            // Each ad dialog must be showing and carry the "Advertisement" label.
            assertTrue(ad.isShowing && AppHost.texts(ad.window!!.decorView).contains("Advertisement"))
            // Closes the ad through the second child of its layout's root.
            click(ad.findViewById<ViewGroup>(android.R.id.content)!!.let { (it.getChildAt(0) as ViewGroup).getChildAt(1) })
            // Exactly one confirm dialog exists after either ad, so the subscription prompt is not
            // shown a second time.
            assertEquals(1, a.supportFragmentManager.fragments.count { it is ConfirmDialog })
        }
        (a.supportFragmentManager.fragments.single { it is ConfirmDialog } as DialogFragment).tap(R.id.btnYes)
        nextIs(SubscriptionActivity::class.java)
    }
}
