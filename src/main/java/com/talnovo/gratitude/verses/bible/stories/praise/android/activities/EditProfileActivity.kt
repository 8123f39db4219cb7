/*
 * Lets the user change their name. The field starts from gMyInfo.name, and Save checks the value,
 * stores it in gMyInfo and passes it to callFunctionTask under FUNC_UPDATE_USER. The callback then
 * decides between closing the screen and restoring the earlier name.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityEditProfileBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_SUCCESS
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>(ActivityEditProfileBinding::inflate) {

    override fun initView() {
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this,backgroundMaskColor))

        mBinding.editName.setText(gMyInfo.name)

        mBinding.btnSave.setOnClickListener {
            updateUserTask()
        }
    }

    override fun activityFinish() {
        finish()
    }

    private fun updateUserTask() {
        val newName = mBinding.editName.text.toString()
        // Only an empty string is rejected, so a name made only of spaces is not empty and is
        // sent. On rejection the error is shown on the field and gMyInfo is left unchanged.
        if (newName.isEmpty()) {
            mBinding.editName.error = getString(R.string.required_field)
            return
        }

        // The in-memory name changes before the call returns, and goes back if the call fails.
        val oldName = gMyInfo.name
        gMyInfo.name = newName
        // The map holds one key, "name", whose value is the new name.
        val params = hashMapOf("name" to newName)
        // On failure callFunctionTask shows its error and the screen stays open. Only success shows
        // the toast and closes the screen.
        callFunctionTask(FUNC_UPDATE_USER, params) { isSuccess, _ ->
            if (isSuccess) {
                showToasty(R.string.alert_saved_successfully, TOASTY_SUCCESS)
                activityFinish()
            } else gMyInfo.name = oldName
        }
    }
}
