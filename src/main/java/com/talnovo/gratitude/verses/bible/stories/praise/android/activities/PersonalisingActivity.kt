/*
 * Animates a timed progress bar that is not tied to any work, then opens PrepareActivity. One
 * Runnable reposts itself on a main-looper Handler, and onDestroy removes it so that no callback
 * runs after the activity is gone.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.os.Handler
import android.os.Looper
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityPersonalisingBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity

class PersonalisingActivity : BaseActivity<ActivityPersonalisingBinding>({
    ActivityPersonalisingBinding.inflate(it)
}) {
    private var mProgress = 0
    private val mHandler = Handler(Looper.getMainLooper())
    // The steps slow down as the bar fills: 59 at 5 ms, 20 at 20 ms and 20 at 40 ms, about 1.5 s
    // in total. The bar shows 99 when the next screen opens.
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            mBinding.progressBar.progress = mProgress
            mProgress++
            if (mProgress < 60) {
                mHandler.postDelayed(this, 5)
            } else if (mProgress < 80) {
                mHandler.postDelayed(this, 20)
            } else if (mProgress < 100) {
                mHandler.postDelayed(this, 40)
            } else {
                gotoActivity(this@PersonalisingActivity, PrepareActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun initView() {
        mBinding.progressBar.max = 100
        mBinding.progressBar.progress = 0
        mHandler.post(mRunnable)
    }

    override fun activityFinish() {
        finish()
    }

}
