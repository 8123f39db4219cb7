/*
 * Shows the story list in a RecyclerView through a StoryAdapter and sends the user's favorites to
 * the server when the screen is left. initView builds the adapter once. Each onResume reapplies
 * the chosen background and redraws the list from current global data. activityFinish pushes
 * gMyInfo.favoriteList through callFunctionTask and then closes the activity.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.StoryAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityStoriesBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER

class StoriesActivity : BaseActivity<ActivityStoriesBinding>({ ActivityStoriesBinding.inflate(it) }) {

    private var mAdapter: StoryAdapter? = null
    /*****************************************************************************************************************/
    /*****************************************************************************************************************/
    //                                          [Override Functions of Base Class]
    /*****************************************************************************************************************/
    /*****************************************************************************************************************/

    override fun onResume() {
        super.onResume()

        // Background image and mask color are read from globals on every resume, so a change made
        // on another screen shows here on return.
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(
            ContextCompat.getColor(this, backgroundMaskColor)
        )

        // The null check skips the redraw while initView has not yet built the adapter.
        mAdapter?.notifyDataSetChanged()
    }

    override fun initView() {
        mAdapter = StoryAdapter(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun activityFinish() {
        // The update call is made before finish, while this activity is still passed as its
        // context.
        updateUserTask()
        finish()
    }
    private fun updateUserTask() {
        val data = HashMap<String, Any?>()
        // The map holds a single key, so only the favorite list is sent in this update.
        data["favoriteList"] = gMyInfo.favoriteList

        callFunctionTask(this, FUNC_UPDATE_USER, data, true)
    }
}
