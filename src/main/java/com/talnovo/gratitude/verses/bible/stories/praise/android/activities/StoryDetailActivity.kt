/*
 * Shows one story as book-style flipping pages, tracks reading progress, and drives interstitial
 * ads and subscription prompts from a swipe counter. initView checks that EXTRA_POSITION is a
 * valid index into gStoryList, turns each page into a pager item, and registers a page listener.
 * On each page change the listener updates the progress bar and percent, raises the story's read
 * mark and increments mSwipeCount. That counter opens SuggestionActivity every 23rd swipe for
 * non-subscribers and shows a loaded interstitial every 10th swipe when ads are due. Dismissing an
 * ad loads the next one and may show a one-time upgrade dialog, and activityFinish persists
 * gStoryList so read marks survive.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import androidx.viewpager2.widget.ViewPager2
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.ViewPager2Adapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityStoryDetailBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gStoryList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gSubscriptionPrompt
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isSubscribed
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.myLog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.needShowAd
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperRead
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_POSITION
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.StoryInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.VerseInfo
import com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer2
import java.util.Locale
import kotlin.math.max

class StoryDetailActivity : BaseActivity<ActivityStoryDetailBinding>({ ActivityStoryDetailBinding.inflate(it) }) {

    companion object {
        /**
         * Ad cadence in swipes: with needShowAd true and an ad loaded, counts 10, 20 and 30 show
         * it.
         */
        private const val AD_SHOW_INTERVAL = 10

        private const val FADE_OUT_TITLE_INTERVAL = 5 * 60 * 1000L     // 5 minutes
        private const val THANKS_FLASH_INTERVAL = 4 * 60 * 1000L     // 4 minutes
        private const val BACK_PRESS_TIME_INTERVAL = 3000   // 3 seconds
        /**
         * Non-subscribers are sent to SuggestionActivity at counts 23, 46 and 69; at 230 this and
         * the ad interval both hit on the same swipe.
         */
        private const val SUBSCRIPTION_INTERVAL = 23
    }

    // Holds the most recently loaded interstitial and stays null until a load succeeds, in which
    // case the show call below does nothing.
    private var interstitial: InterstitialAd? = null
    // -1 marks no valid story; initView replaces it from the intent and stops early if the value
    // is out of range.
    private var mPosition = -1
    private val mAdapter = ViewPager2Adapter(true)
    
    /*****************************************************************************************************************/
    /*****************************************************************************************************************/
    //                                          [Override Functions of Base Class]
    /*****************************************************************************************************************/
    /*****************************************************************************************************************/

    private var adCount = 5
    // Starts from the stored home swipe count, so the 23- and 10-swipe cadences carry on from that
    // value rather than from zero. The stored value must be an Int or the read throws.
    private var mSwipeCount = paperRead("PAPER_HOME_SWIPE_COUNT", 0)
    
    override fun onResume() {
        super.onResume()

        mBinding.imgBackground.setImageResource(backgroundImage)
    }

    override fun onPause() {
        // The adapter's scroll count is saved before super.onPause, on every pause rather than
        // only when the screen is left.
        mAdapter.saveScrollCount()

        super.onPause()
    }

    override fun initView() {
        // A missing extra yields -1, which the range check below rejects with a toast and finish.
        mPosition = intent.getIntExtra(EXTRA_POSITION, -1)
        val size = gStoryList.size

        if(mPosition < 0 || mPosition >= size) {
            showToasty(this, R.string.invalid_info)
            finish()
            return
        }

        mBinding.txtTitle.text = gStoryList[mPosition].title
        val list = arrayListOf<VerseInfo.DetailInfo>()
        // Each page string becomes a DetailInfo with an empty first field, in page order, so a
        // pager position equals the page index.
        gStoryList[mPosition].pages.forEach { content ->
            list.add(VerseInfo.DetailInfo("", content))
        }

        // progressBar
        mBinding.progressBar.max = list.size - 1

        // viewPager
        mAdapter.setList(list)

        // Book-flip animation, with pages scaled by 10 percent during the turn.
        val transformer = BookFlipPageTransformer2()
        transformer.setEnableScale(true)
        transformer.setScaleAmountPercent(10f)

        mBinding.viewPager2.apply {
            setPageTransformer(transformer)
            // Keeps three pages on each side of the current one attached, so nearby flips use
            // pages that are already laid out.
            offscreenPageLimit = 3

            adapter = mAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // The pager's currentItem is the page index used for every update below.
                    val pos = mBinding.viewPager2.currentItem
                    mAdapter.checkSwipeScrollCount(pos)
                    //-----------------------------------------------------------------------------------------
                    // update reading progress
                    mBinding.progressBar.progress = pos
                    // The percent is pos over the last index: with 11 pages, page 5 gives 5 / 10 *
                    // 100 = 50%. A one-page story gives 0 / 0, a NaN that toInt turns into 0, so
                    // it shows 0%.
                    mBinding.txtPercent.text = if(list.isEmpty()) "0%"
                    else String.format(Locale.ENGLISH, "%d%%", (pos.toFloat() / (list.size - 1) * 100).toInt())

                    // Keeps the furthest page reached, so flipping back never lowers the read
                    // mark.
                    gStoryList[mPosition].read = max(gStoryList[mPosition].read, pos)
                    //-----------------------------------------------------------------------------------------
                    // Show Promotion Ad
                    mSwipeCount ++
                    if(!isSubscribed() && mSwipeCount % SUBSCRIPTION_INTERVAL == 0) {
                        // Fires on each multiple of 23, whether or not ads are due. Because
                        // mSwipeCount starts from the stored home count, the first trigger can
                        // come sooner here: starting at 20, it fires on the third swipe.
                        gotoActivity(this@StoryDetailActivity, SuggestionActivity::class.java)
                    }
                    if(needShowAd()){
                        if(mSwipeCount % AD_SHOW_INTERVAL == 0){
                            // Nothing happens on this swipe if no ad has loaded yet.
                            interstitial?.show(this@StoryDetailActivity)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // The first ad is requested once setup is done; later loads come from the dismissal and
        // failure callbacks.
        loadGoogleAd()
    }

    override fun activityFinish() {
        // Writes the whole list, including read marks raised while paging, before the screen
        // closes.
        paperWrite("PAPER_STORY_LIST", gStoryList)

        finish()
    }

    /*****************************************************************************************************************/
    /*****************************************************************************************************************/
    //                                              [Google AD SDK Methods]
    /*****************************************************************************************************************/
    /*****************************************************************************************************************/
    fun loadGoogleAd(){
        // Each successful load replaces interstitial; a failed load retries through the failure
        // callback while adCount is positive.
        val adRequest = AdRequest.Builder().build()
        val adUnitId = "ca-app-pub-0000000000000000/0000000000"
        InterstitialAd.load(this, adUnitId, adRequest, object : InterstitialAdLoadCallback(){
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                interstitial = interstitialAd

                interstitial?.let { ad ->
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                            // A shown interstitial is used once, so a new one is requested for the
                            // next tenth swipe.
                            loadGoogleAd()
                            // The prompt appears right after an ad closes, subject to the global
                            // once-only flag.
                            showSubscriptionPrompt()
                        }
                        override fun onAdImpression() {
                            super.onAdImpression()

                            myLog("InterstitialAd - onAdImpression")
                        }
                    }
                }
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // adCount starts at 5 and is only ever decremented, so at most five retries happen
                // over this activity's life, counting failures after earlier successful loads too.
                if (adCount > 0) {
                    adCount --
                    loadGoogleAd()
                }

                myLog("InterstitialAd Error - Domain: ${loadAdError.domain}, Code: ${loadAdError.code}, message: ${loadAdError.message}")
            }
        })
    }
    internal fun showSubscriptionPrompt() {
        // The global flag is set after the first display and never cleared here, so the dialog
        // appears at most once while the flag stays true.
        if(gSubscriptionPrompt) return
        val dialog = ConfirmDialog("Upgrade to Pro and never see another Ad again!") {
            gotoActivity(this, SubscriptionActivity::class.java)
        }
        dialog.show(this.supportFragmentManager, dialog.tag)

        gSubscriptionPrompt = true
    }
}
