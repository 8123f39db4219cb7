/*
 * Shows the user's verses in a page-flip pager and ties monetization to swiping. Each page
 * selection raises a swipe counter, kept across sessions. Every 23rd selection opens the
 * suggestion screen for unsubscribed users, and every 7th shows a preloaded interstitial ad. The
 * ad is loaded in initView and loaded again after each dismissal, with a limited number of retries
 * when loading fails. A main-looper handler fades the title after five minutes and then flashes
 * the thanks button on repeat; onDestroy clears both. While resumed, a verse listener refreshes
 * the pager, and each pause saves the counters and sends the favorite list to the cloud.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.viewpager2.widget.ViewPager2
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.ViewPager2Adapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityHomeBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gSubscriptionPrompt
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gVerseInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isSubscribed
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.myLog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.needShowAd
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperRead
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.specialOfferRemainTime
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_NORMAL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_KJV
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_WEB
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER
import com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer2
import java.util.Locale

class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {
    companion object {
        private const val AD_SHOW_INTERVAL = 7                    // 7 scrolls after, ads dialog will be shown.
        /**
         * Unsubscribed users are sent to SuggestionActivity on each swipe count that is a multiple
         * of this, such as the 23rd and 46th.
         */
        private const val SUBSCRIPTION_INTERVAL = 23
        private const val BACK_PRESS_TIME_INTERVAL = 3 * 1000   // 3 seconds
        private const val FADE_OUT_TITLE_INTERVAL = 5 * 60 * 1000L    // 5 mins
        private const val THANKS_FLASH_INTERVAL = 4 * 60 * 1000L      // 4 mins
    }

    private var interstitial: InterstitialAd? = null
    private var mPrevBackPressed: Long = 0
    /**
     * Read from storage so the ad and suggestion intervals carry over between sessions; onPause
     * writes it back, capped at 60.
     */
    private var mSwipeCount = paperRead("PAPER_HOME_SWIPE_COUNT", 0)
    private val mAdapter = ViewPager2Adapter()

    override fun initView() {
        // init view
        mBinding.txtTitle.text = String.format(Locale.ENGLISH, getString(R.string.home_title), gMyInfo.name)
        mBinding.txtTitle.isSelected = true

        // Stays hidden until fadeOutTitle decides, five minutes later, whether to reveal it.
        mBinding.btnThanks.visibility = View.GONE
        // Initialize the book flip transformer
        val pageFlipTransformer = BookFlipPageTransformer2().also{
            it.isEnableScale = true
            it.scaleAmountPercent = 10f
        }

        // set up viewpager2 to show verses
        mBinding.viewPager2.apply {
            setPageTransformer(pageFlipTransformer)
            offscreenPageLimit = 3
            adapter = mAdapter

            // add on page change callback to show a popup ad
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Passes the new position to the adapter's own scroll tracking, which
                    // saveScrollCount stores on pause.
                    mAdapter.checkSwipeScrollCount(mBinding.viewPager2.currentItem)
                    // The counter goes up before both checks, so the first ad comes on count 7 and
                    // the first suggestion on count 23; at 161 both fire on the same swipe.
                    mSwipeCount++

                    // check subscription
                    if (!isSubscribed()) {
                        if (mSwipeCount % SUBSCRIPTION_INTERVAL == 0) {
                            gotoActivity(SuggestionActivity::class.java)
                        }
                    }

                    // show ad
                    if (needShowAd()) {
                        if (mSwipeCount % AD_SHOW_INTERVAL == 0) {
                            // The null-safe call skips showing when no ad has loaded yet, for
                            // example before the first load finishes or after the retries run out.
                            interstitial?.show(this@HomeActivity)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // set btn listener
        mBinding.btnThanks.setOnClickListener { gotoActivity(SubscriptionActivity::class.java) }
        mBinding.btnSpecialOffer.setOnClickListener { gotoActivity(SubscriptionActivity::class.java) }
        mBinding.btnMode.setOnClickListener { gotoActivity(SelectModeActivity::class.java) }

        // fade out title
        fadeOutTitle()
        // Must run before the PAPER_LAST_USED_TIME write below, because it compares the current
        // time with the time stored by the previous session.
        checkRatingDialog()
        prepareData()
        // remember last used time
        paperWrite("PAPER_LAST_USED_TIME", System.currentTimeMillis())
        // load interstitial ad
        loadGoogleAd()
    }

    /**
     * Loads one interstitial into the interstitial field. On success it attaches callbacks that
     * start the next load after dismissal. On failure it retries while adCount is above zero.
     */
    fun loadGoogleAd() {
        val adUnitId: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                // The new ad replaces any earlier one, and this is the instance that
                // onPageSelected shows.
                interstitial = interstitialAd
                interstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        myLog("InterstitialAd - onAdFailedToShowFullScreenContent : ${adError.message}")
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        myLog("InterstitialAd - onAdShowedFullScreenContent")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        myLog("InterstitialAd - onAdDismissedFullScreenContent")
                        // A dismissal refills the retry budget, starts loading the next ad and may
                        // show the one-time upgrade prompt.
                        adCount = 5
                        loadGoogleAd()
                        showSubscriptionPrompt()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        myLog("InterstitialAd - onAdImpression")
                    }
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // With adCount starting at 5, a run of failures gives the first attempt plus five
                // retries, then stops until a dismissal resets the budget.
                if (adCount > 0) {
                    adCount--
                    loadGoogleAd()
                }
                myLog("InterstitialAd Error - Domain: ${adError.domain}, Code: ${adError.code}, message: ${adError.message}")
            }
        })
    }

    fun showSubscriptionPrompt() {
        // The global flag limits the upgrade dialog to its first trigger; it is set right after
        // showing, so later dismissals skip it.
        if (!gSubscriptionPrompt) {
            val promptDialog = ConfirmDialog("Upgrade to Pro and never see another Ad again!") {
                gotoActivity(SubscriptionActivity::class.java)
            }
            promptDialog.show(supportFragmentManager, promptDialog.tag)
            gSubscriptionPrompt = true
        }
    }

    /**
     * Remaining retries for interstitial loading; it is decremented on each failure and reset to 5
     * when an ad is dismissed.
     */
    var adCount = 5
    override fun onResume() {
        super.onResume()
        mBinding.imgBackground.setImageResource(backgroundImage)
        // While a special offer is running, the offer button takes the place of the thanks button.
        if (specialOfferRemainTime > 0) {
            mBinding.btnSpecialOffer.visibility = View.VISIBLE
            mBinding.btnThanks.visibility = View.GONE
        } else {
            mBinding.btnSpecialOffer.visibility = View.GONE
        }

        mApp.apply {
            // Only while resumed do verse updates from the application rebuild the pager's list;
            // onPause sets this back to null.
            mVerseListener = {
                prepareData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // save swipe number
        paperWrite("PAPER_HOME_SWIPE_COUNT", mSwipeCount.coerceAtMost(60))

        // save scroll count
        mAdapter.saveScrollCount()
        // remove listener
        mApp.mVerseListener = null
        // update user info
        updateUserTask()
    }

    override fun onDestroy() {
        try {
            // Stops the pending title fade and the self-rescheduling flash runnable so neither
            // runs or keeps posting after the activity is gone.
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /////**************************////// Helper method ////////*** UI ***//////////////////////////////////////////////////
    // fading out anim for title.
    private fun fadeOutTitle() {
        // Runs once, 5 minutes after initView, unless onDestroy removes it first.
        mHandler.postDelayed({
            mBinding.txtTitle.apply {
                visibility = View.INVISIBLE
                var alphaAnim = AlphaAnimation(1f, 0f)
                alphaAnim.duration = 3000
                // fillAfter keeps the end alpha once the animation finishes, rather than snapping
                // back.
                alphaAnim.fillAfter = true
                startAnimation(alphaAnim)

                // check before showing thanks button
                if (!isSubscribed() && specialOfferRemainTime <= 0){
                    mBinding.btnThanks.apply {
                        visibility = View.VISIBLE
                        alphaAnim = AlphaAnimation(0f, 1f)
                        alphaAnim.duration = 3000
                        alphaAnim.fillAfter = true
                        startAnimation(alphaAnim)
                    }

                    // start thanks flashing interval
                    mHandler.postDelayed(mRunnable, 10000L)
                }
            }
        }, FADE_OUT_TITLE_INTERVAL)
    }

    // flash thanks button for every a few mins.
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps flashing until a special offer appears; at that point it hides the button and stops
     * posting itself, which ends the loop.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            if (specialOfferRemainTime > 0) {
                mBinding.btnThanks.visibility = View.GONE
            } else {
                YoYo.with(Techniques.Tada)
                    .duration(1000)
                    .repeat(2)
                    .playOn(mBinding.btnThanks)
                mHandler.postDelayed(this, THANKS_FLASH_INTERVAL)
            }
        }
    }

    private fun prepareData() {
        // Any value of curBible other than KJV or WEB falls back to the NIV list.
        val verseList = when (gMyInfo.curBible) {
            BIBLE_KJV -> {
                gVerseInfo.kjv
            }
            BIBLE_WEB -> {
                gVerseInfo.webm
            }
            else -> {
                gVerseInfo.niv
            }
        }
        mAdapter.setList(verseList)
    }

    // rating activity when is opened last time over 24 hours
    private fun checkRatingDialog() {
        // The default of 0 means no earlier session was recorded, so the first launch never shows
        // the dialog.
        val lastUsedTime = paperRead("PAPER_LAST_USED_TIME", 0L)
        // show rating dialog if last used time is age over than 24hrs
        if (lastUsedTime > 0) {
            // 86400000 ms is 24 × 60 × 60 × 1000, so the dialog needs a gap of more than a day
            // since the last session.
            if (System.currentTimeMillis() - lastUsedTime > 86400000L) {
                val isUnhappy = paperRead("PAPER_IS_UNHAPPY", false)
                if (!isUnhappy) { // if user is satisfied with app.
                    val dialog = ConfirmDialog(R.string.confirm_happy, true) {
                        paperWrite("PAPER_IS_UNHAPPY", false)
                        showRatingDialog()
                    }
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }
        }
    }

    // launch rating dialog
    private fun showRatingDialog() {
        val manager = ReviewManagerFactory.create(this)
        // The Play review flow has two steps: first ask for a ReviewInfo without blocking, then
        // launch the flow with it. A failed request only shows a toast.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {}
            } else {
                // There was some problem, show the error.
                showToasty(
                    task.exception?.localizedMessage ?: getString(R.string.alert_unknown_error)
                )
            }
        }
    }

    override fun activityFinish() {
        // Exit takes a double press. The first press finds mPrevBackPressed at 0, shows the toast
        // and records the time. Presses at t and t+2000 exit, but a second press at t+4000 only
        // shows the toast again.
        if (System.currentTimeMillis() - mPrevBackPressed < BACK_PRESS_TIME_INTERVAL) {
            finish()
            return
        } else {
            showToasty(R.string.alert_press_again_to_exit, TOASTY_NORMAL)
        }
        mPrevBackPressed = System.currentTimeMillis()
    }

    // update user info in cloud
    private fun updateUserTask() {
        // Sends only favoriteList to FUNC_UPDATE_USER, and this runs on every pause.
        val map = HashMap<String, Any?>()
        map["favoriteList"] = gMyInfo.favoriteList
        callFunctionTask(FUNC_UPDATE_USER, map, true)
    }
}
