/*
 * Asks for the user's name, stores it in the shared gMyInfo and sends it through callFunctionTask
 * before moving on to SetReminderTimeActivity. A user who already has a name and at least one
 * reminder is sent straight to StartActivity once the view has been set up.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySetUserNameBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivityClear
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER

class SetUserNameActivity : BaseActivity<ActivitySetUserNameBinding>(
    { ActivitySetUserNameBinding.inflate(it) }
) {
    override fun initView() {
        mBinding.editName.setText(gMyInfo.name)
        mBinding.btnContinue.setOnClickListener { updateUserTask() }
        mBinding.txtSkip.setOnClickListener {
            gotoActivityClear(StartActivity::class.java)
        }

        // This check runs after the field is prefilled and the listeners are set.
        if(gMyInfo.name.isNotEmpty() && gMyInfo.reminderList.isNotEmpty()){
            gotoActivity(StartActivity::class.java)
        }
    }

    override fun activityFinish() {
        gotoActivity(WelcomeActivity::class.java)
    }

    private fun updateUserTask() {
        val name = mBinding.editName.text.toString()
        // Only a zero-length name is rejected; a name made only of spaces passes.
        if (name.isEmpty()) {
            mBinding.editName.error = getString(R.string.required_field)
            return
        }

        // gMyInfo is updated before the remote call, and the move to the next screen does not wait
        // for the call's result.
        gMyInfo.name = name
        val params = hashMapOf<String, Any>()
        params["name"] =  name
        callFunctionTask(FUNC_UPDATE_USER, params, true)
        gotoActivity(SetReminderTimeActivity::class.java)
    }
}
