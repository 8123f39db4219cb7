/*
 * Lists strings, or chapter numbers when mIsChapter is set, as tappable rows over a random
 * background, and may put a full-screen interstitial ad between a tap and its result. An ad is
 * requested as soon as the adapter is built and is kept in interstitial. A tap either shows that
 * ad, when needShowAd says so and one has loaded, or acts at once. After the ad is dismissed or
 * fails to show, it is dropped, a new one is requested and the tap's action runs. That action is
 * mListener when given, otherwise opening BibleChaptersActivity with the item as EXTRA_BOOK.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.BibleChaptersActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemBibleBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.myLog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.needShowAd
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.randomBackgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_BOOK
import java.util.Locale

/**
 * activity is kept because both loading and showing an interstitial take an Activity, and the
 * dismiss path navigates from it.
 */
class BibleAdapter(private val mList: List<String>, private val mIsChapter: Boolean = false, val activity: Activity, private val mListener: ((String) -> Unit)? = null) : RecyclerView.Adapter<BibleAdapter.ViewHolder>() {

    /**
     * This stays null until a load succeeds, and becomes null again once an ad has been dismissed
     * or has failed to show.
     */
    private var interstitial: InterstitialAd? = null

    init {
        // Loading starts right away so an ad may be ready by the first tap, and the result arrives
        // later through the load callback.
        loadGoogleAd()
    }

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBibleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        val item = mList[position]

        showImage(holder.binding.imgBackground, randomBackgroundImage)
        holder.binding.layoutHolder.setBackgroundColor(ContextCompat.getColor(context, backgroundMaskColor))
        // For example, a chapter item "3" is shown as "Chapter 3", while other items are shown as
        // they are.
        holder.binding.txtTitle.text = if(mIsChapter) String.format(Locale.ENGLISH, "Chapter %s", item) else item

        // The adapter is captured here because this, inside the listener and callback objects
        // below, refers to those objects.
        val adapter = this

        holder.itemView.setOnClickListener {
            // When an ad is shown here, the navigation waits for onAdDismissedFullScreenContent.
            // When no ad has loaded yet, the tap acts at once, just like the no-ad branch.
            if(needShowAd()) {
                if(interstitial != null) {
                    interstitial?.show(adapter.activity)
                } else {
                    if(mListener != null) {
                        mListener.invoke(item)
                    } else {
                        gotoActivity(context, BibleChaptersActivity::class.java, Pair(EXTRA_BOOK, item))
                    }
                }
            } else {
                if(mListener != null) {
                    mListener.invoke(item)
                } else {
                    gotoActivity(context, BibleChaptersActivity::class.java, Pair(EXTRA_BOOK, item))
                }
            }

            // The callback is set on every tap, after the branch above, so it carries this tap's
            // item. With no loaded ad, interstitial is null and nothing is set.
            interstitial?.fullScreenContentCallback = object : FullScreenContentCallback(){
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    myLog("InterstitialAd - onAdFailedToShowFullScreenContent : ${adError.message}")
                    // An ad that cannot show is dropped like a dismissed one, and the tap goes on.
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    myLog("InterstitialAd - onAdShowedFullScreenContent")
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    myLog("InterstitialAd - onAdDismissedFullScreenContent")
                    // A shown interstitial cannot be shown again
                    interstitial = null
                    // Requests the next ad so that a later tap can show one.
                    adapter.loadGoogleAd()
                    if(mListener != null) {
                        mListener.invoke(item)
                    } else {
                        gotoActivity(adapter.activity, BibleChaptersActivity::class.java, Pair(EXTRA_BOOK, item))
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    myLog("InterstitialAd - onAdImpression")
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemBibleBinding) : RecyclerView.ViewHolder(binding.root)

    fun loadGoogleAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    interstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    myLog("InterstitialAd Error - Domain: ${loadAdError.domain}, Code: ${loadAdError.code}, message: ${loadAdError.message}")
                }
            })
    }
}
