/*
 * Loads a checkout page from the EXTRA_URL intent extra in a WebView and closes when navigation
 * reaches a fixed success or cancel address. The WebViewClient sends every link through loadUrl,
 * shows a progress bar and dialog between page start and finish, and compares each finished URL
 * with the two constants. The WebChromeClient feeds load progress to the bar. A back press closes
 * the screen only while no page is loading.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityStripeCheckoutBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.hideProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_SUCCESS
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_URL

class StripeCheckoutActivity : BaseActivity<ActivityStripeCheckoutBinding>({ ActivityStripeCheckoutBinding.inflate(it) }) {

    companion object {
        /**
         * Matched exactly in onPageFinished, so the same page with a query string or fragment
         * would not close the screen.
         */
        private const val SUCCESS_URL = "https://checkout.example/success.html"
        private const val CANCEL_URL = "https://checkout.example/cancel.html"
    }

    override fun initView() {
        val url = intent.getStringExtra(EXTRA_URL)
        // A null or empty extra gives a toast and closes the screen before any WebView setup.
        if (url.isNullOrEmpty()) {
            showToasty(this, R.string.invalid_info)
            finish()
            return
        }

        loadPage(url)
    }

    private fun loadPage(url: String) {
        mBinding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url.replace("http://", "https://"))
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                mBinding.progressBar.visibility = View.VISIBLE
                showProgressDialog(this@StripeCheckoutActivity)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                mBinding.progressBar.visibility = View.GONE
                hideProgressDialog(this@StripeCheckoutActivity)

                // A success toast comes before finish; the cancel page closes the screen without a
                // message.
                if(url == SUCCESS_URL) {
                    showToasty(this@StripeCheckoutActivity, R.string.alert_subscribed_successfully, TOASTY_SUCCESS)
                    finish()
                } else if(url == CANCEL_URL) {
                    finish()
                }
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mBinding.progressBar.progress = newProgress
            }
        }
        // These settings also apply to every page reached through the link handling above.
        mBinding.webView.settings.apply {
            this.javaScriptEnabled = true
            this.allowContentAccess = true
            this.domStorageEnabled = true
            useWideViewPort = true
        }
        mBinding.webView.loadUrl(url)
    }

    override fun activityFinish() {
        // The bar turns GONE only in onPageFinished, so a back press does nothing between
        // onPageStarted and onPageFinished.
        if(mBinding.progressBar.visibility == View.GONE) {
            finish()
        }
    }

}
