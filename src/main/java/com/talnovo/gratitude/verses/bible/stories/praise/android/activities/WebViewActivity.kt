/*
 * Shows either the terms page or the privacy policy page in a WebView, chosen by the URL passed in
 * the starting intent. The URL must equal one of the two known constants. Anything else, including
 * a missing extra, gives an error toast and closes the screen. For a known URL, the title is set
 * first, then refreshPage wires the WebView clients to the progress bar before loading the page.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityWebviewBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.POLICY_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TERMS_URL

class WebViewActivity : BaseActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate)  {

    override fun initView() {
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))
        // This is null when the intent has no such extra, which then falls to the else branch
        // below.
        val url = intent.getStringExtra(EXTRA_URL)
        if(url == TERMS_URL) {
            mBinding.txtTitle.text = getString(R.string.terms)
            refreshPage(url)
        } else if (url == POLICY_URL){
            mBinding.txtTitle.text = getString(R.string.privacy_policy)
            refreshPage(url)
        } else {
            showToasty(this, R.string.invalid_info)
            finish()
        }
    }

    private fun refreshPage(url: String){
        mBinding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_color))
        // Returning true after loadUrl keeps links the page follows inside this same WebView
        // instead of handing them to another app.
        mBinding.webView.webViewClient = object : WebViewClient(){
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar is shown at the start of each page load and hidden again in
                // onPageFinished, while onProgressChanged below fills it in between.
                mBinding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mBinding.progressBar.visibility = View.GONE
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Feeds the load percentage, from 0 to 100, into the bar that is visible during
                // loading.
                mBinding.progressBar.progress = newProgress
            }
        }

        // These settings are applied before loadUrl, so the first page already runs with scripts
        // and DOM storage on.
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.allowContentAccess = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.loadUrl(url)
    }

    override fun activityFinish() {
        finish()
    }
}
