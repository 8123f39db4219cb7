/*
 * Lists quiz categories as image tiles and opens QuizAnswerActivity with the tapped category,
 * sometimes after an interstitial ad. One interstitial is requested when the adapter is created
 * and kept in a field. On a tap, needShowAd() is checked: if an ad is due and one is loaded it is
 * shown, and otherwise the quiz opens at once. The callback set on the ad handles a dismissal and
 * a failure to show the same way: it clears the field, requests the next ad and then navigates.
 * The load callback fills the shared ad field, and the tap and dismiss paths read it and clear it.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.adapters

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.QuizAnswerActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ItemQuizCategoryBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.myLog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.needShowAd
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_CATEGORY

class QuizCategoryAdapter(private val mList: List<String>, private val activity: Activity) : RecyclerView.Adapter<QuizCategoryAdapter.ViewHolder>() {
    /**
     * Null until a load succeeds, and null again after each shown ad is dismissed or fails to
     * show.
     */
    private var interstitial: InterstitialAd? = null

    /**
     * Loading starts at construction so that an ad may be ready by the first tap. The activity
     * passed in is the context for the load.
     */
    init {
        loadGoogleAd()
    }

    inner class ViewHolder(val binding: ItemQuizCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int { return mList.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuizCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = mList[position]

        // The asset name comes from the category in lower case, so "Prophets" maps to
        // images/quiz/img-category-prophets.png in the app assets.
        showImage(holder.binding.imgBackground, Uri.parse("file:///android_asset/images/quiz/img-category-${item.lowercase()}.png"))
        holder.binding.txtCategory.text = item

        holder.itemView.setOnClickListener {
            // When an ad is due and loaded, the quiz opens only after the ad is dismissed
            if (needShowAd()) {
                if (interstitial != null) {
                    interstitial?.show(activity)
                } else {
                    gotoActivity(context, QuizAnswerActivity::class.java, EXTRA_CATEGORY to item)
                }
            } else {
                gotoActivity(context, QuizAnswerActivity::class.java, EXTRA_CATEGORY to item)
            }

            // Each tap replaces the ad's callback with one that captures this row's category, and
            // the dismiss path hands that category to the quiz.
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
                    // The shown ad is not reused. A fresh one is requested before the quiz opens.
                    // Until it loads, taps open the quiz without an ad.
                    interstitial = null
                    loadGoogleAd()
                    gotoActivity(activity, QuizAnswerActivity::class.java, EXTRA_CATEGORY to item)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    myLog("InterstitialAd - onAdImpression")
                }
            }
        }
    }

    /**
     * Requests one interstitial without waiting for it. On success the ad is stored for the next
     * tap. On failure only a log line is written and the field is left as it was, so taps keep
     * opening the quiz directly.
     */
    fun loadGoogleAd() {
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
