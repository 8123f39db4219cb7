// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad service; the classes the app calls.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic fun initialize(context: Context) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdImpression() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
