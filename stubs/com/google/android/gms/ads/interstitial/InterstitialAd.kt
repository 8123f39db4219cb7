// Stand-in for Google Mobile Ads interstitials: a load answers with a plain ad, shown as a full-screen dialog with Close.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    // Callbacks are read when they fire, so a callback set right after show() still gets them.
    fun show(activity: Activity) {
        if (shown || activity.isFinishing) {
            main.post { fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(3, "The ad can not be shown.", DOMAIN)) }
            return
        }
        shown = true
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            addView(TextView(activity).apply { text = "Advertisement"; textSize = 24f; setTextColor(Color.WHITE); gravity = Gravity.CENTER })
            addView(Button(activity).apply { text = "Close"; setOnClickListener { dialog.dismiss() } })
        })
        dialog.setOnDismissListener { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
        dialog.show()
        main.post { fullScreenContentCallback?.run { onAdShowedFullScreenContent(); onAdImpression() } }
    }

    companion object {
        private const val DOMAIN = "com.google.android.gms.ads"
        private val main get() = Handler(Looper.getMainLooper())

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // Every load succeeds on a later main-loop turn and ignores the unit id and request,
            // whereas the real SDK fetches over the network and can call onAdFailedToLoad.
            main.post { loadCallback.onAdLoaded(InterstitialAd()) }
        }
    }
}
