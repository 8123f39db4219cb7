/*
 * Displays one image from the path in the EXTRA_PATH intent extra. A missing or empty path shows
 * an invalid-info toast and closes the screen instead.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityPhotoViewerBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_PATH

class PhotoViewerActivity : BaseActivity<ActivityPhotoViewerBinding>({
    ActivityPhotoViewerBinding.inflate(it)
}) {
    override fun initView() {

        intent.getStringExtra(EXTRA_PATH)?.let { path ->
            if (path.isNotEmpty()) {
                showImage(mBinding.imgPhoto, path)
                // Returning here skips the failure path below, which is reached only when the
                // extra is null or empty.
                return
            }
        }
        //fail
        showToasty(this, R.string.invalid_info)
        finish()
    }

    override fun activityFinish() {
        finish()
    }
}
