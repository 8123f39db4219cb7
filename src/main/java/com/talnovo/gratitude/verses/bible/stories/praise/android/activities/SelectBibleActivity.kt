/*
 * Lets the user pick one of three Bible versions and marks the chosen one with a check image. Each
 * tap writes the choice straight into gMyInfo and redraws the checks. The server is only told on
 * leaving, through activityFinish, and only when the value differs from the one held when the
 * activity was created.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.View
import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySelectBibleBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_KJV
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_NIV
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.BIBLE_WEB
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER

class SelectBibleActivity: BaseActivity<ActivitySelectBibleBinding>({ActivitySelectBibleBinding.inflate(it)}) {
    // Snapshot taken when the activity instance is constructed, before initView, and used to
    // detect a net change on exit; starting on NIV and picking KJV, then NIV again, leaves it
    // equal, so nothing is sent.
    private val mOldBible = gMyInfo.curBible

    override fun initView() {
        mBinding.layoutNIV.setOnClickListener { selectBible(BIBLE_NIV) }
        mBinding.layoutWEB.setOnClickListener { selectBible(BIBLE_WEB) }
        mBinding.layoutKJV.setOnClickListener { selectBible(BIBLE_KJV) }
        refreshPage()
    }

    private fun selectBible(bible: String) {
        gMyInfo.curBible = bible
        refreshPage()
    }

    private fun refreshPage() {
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))
        // At most one check is visible; if curBible matches none of the three constants, all three
        // are hidden.
        mBinding.imgCheckNIV.visibility = if (gMyInfo.curBible == BIBLE_NIV) View.VISIBLE else View.GONE
        mBinding.imgCheckWEB.visibility = if (gMyInfo.curBible == BIBLE_WEB) View.VISIBLE else View.GONE
        mBinding.imgCheckKJV.visibility = if (gMyInfo.curBible == BIBLE_KJV) View.VISIBLE else View.GONE
    }

    override fun activityFinish() {

        if (mOldBible != gMyInfo.curBible)
            updateUserTask()
        finish()
    }

    private fun updateUserTask() {
        val dataMap = HashMap<String, String>()
        dataMap["curBible"] = gMyInfo.curBible
        callFunctionTask(this, FUNC_UPDATE_USER, dataMap, true)
    }

}
