/*
 * Lists every story in the global gStoryList with its title and reading progress, and opens
 * StoryDetailActivity with the tapped position, sometimes after an interstitial ad. Both the row
 * count and the row content are read from gStoryList when needed, so the adapter shows that shared
 * list rather than a copy. One interstitial is requested at construction. It is shown on a tap
 * when needShowAd() says an ad is due and one is loaded. When it is dismissed or fails to show, it
 * is cleared, a new one is requested and the story opens. Without a loaded ad, the tap opens the
 * story at once.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.app.Activity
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
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.StoryDetailActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemStoryBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gStoryList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.myLog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.needShowAd
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.randomBackgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_POSITION
import java.util.Locale

class StoryAdapter(private val activity: Activity) : RecyclerView.Adapter<StoryAdapter.ViewHolder>() {
    /**
     * Null until a load succeeds, and null again after each shown ad is dismissed or fails to
     * show.
     */
    private var interstitial: InterstitialAd? = null

    init {
        loadGoogleAd()
    }

    inner class ViewHolder(val binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read from the global list on each call, so changes to gStoryList appear only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int { return gStoryList.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = gStoryList[position]

        // Every row uses the shared randomBackgroundImage and backgroundMaskColor values as they
        // stand at bind time.
        showImage(holder.binding.imgBackground, randomBackgroundImage)
        holder.binding.layoutHolder.setBackgroundColor(ContextCompat.getColor(context, backgroundMaskColor))

        holder.binding.txtTitle.text = info.title
        // Progress is measured against the last page index with float division, then truncated.
        // For example, read = 1 with 4 pages gives 1 / 3 * 100 = 33.3, shown as 33%, and read = 3
        // gives 100%. A story with no pages shows 0%.
        holder.binding.txtPercent.text = if (info.pages.isEmpty()) "0%"
            else String.format(Locale.ENGLISH, "%d%%", (info.read.toFloat() / (info.pages.size - 1) * 100).toInt())
        holder.binding.progressBar.apply {
            // The bar uses the same scale as the percent text, so a full bar matches 100%.
            max = info.pages.size - 1
            progress = info.read
        }

        // The position bound here is the index sent as EXTRA_POSITION, both for direct navigation
        // and for navigation after the ad.
        holder.itemView.setOnClickListener {
            // When an ad is due and loaded, the story opens only after the ad is dismissed
            if (needShowAd()) {
                if (interstitial != null) {
                    interstitial?.show(activity)
                } else {
                    gotoActivity(activity, StoryDetailActivity::class.java, EXTRA_POSITION to position)
                }
            } else {
                gotoActivity(activity, StoryDetailActivity::class.java, EXTRA_POSITION to position)
            }

            // Each tap replaces the ad's callback with one that captures this row's position for
            // the navigation after dismissal.
            interstitial?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError : AdError) {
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
                    // A shown interstitial is single-use, so it is dropped and a new one is
                    // requested before navigating.
                    interstitial = null
                    loadGoogleAd()
                    gotoActivity(activity, StoryDetailActivity::class.java, EXTRA_POSITION to position)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    myLog("InterstitialAd - onAdImpression")
                }
            }
        }
    }

    /**
     * Requests one interstitial without waiting for it, using the activity as context. On success
     * the ad is stored for the next tap. On failure only a log line is written and the field is
     * left as it was. It is internal, so other code in the module can start a fresh request too.
     */
    internal fun loadGoogleAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // Overwrites any ad already held, and the next due tap shows this one.
                    interstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    myLog("InterstitialAd Error - Domain: ${loadAdError.domain}, Code: ${loadAdError.code}, message: ${loadAdError.message}")
                }
            }
        )
    }
}
