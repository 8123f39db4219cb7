/*
 * Lists the user's favorite verses in a RecyclerView over the background image and sends the whole
 * favorites list to a server function when the screen finishes. onResume calls
 * notifyDataSetChanged, so the list is redrawn in full each time the screen returns to the
 * foreground.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.FavoriteAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityFavoritesBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER
import java.util.HashMap

class FavoritesActivity : BaseActivity<ActivityFavoritesBinding>({ ActivityFavoritesBinding.inflate(it) }) {
    // Created along with the activity; initView attaches it to the RecyclerView.
    private val mAdapter = FavoriteAdapter()

    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, backgroundMaskColor))
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun activityFinish() {
        updateUserTask()
        finish()
    }

    private fun updateUserTask() {
        val params = HashMap<String, Any>()
        // Puts the entire current list under one key, so each update sends every favorite rather
        // than only the changes.
        params["favoriteList"] = gMyInfo.favoriteList

        callFunctionTask(this, FUNC_UPDATE_USER, params, true)
    }

}
