/*
 * Offers one start button: a user signed in with Firebase whose gMyInfo uid is not empty goes on
 * to set a user name, and anyone else goes to sign up.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityWelcomeBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate)  {

    override fun initView() {
        mBinding.btnGetStarted.setOnClickListener() {
            // Both checks must hold, so a Firebase session alone is not enough.
            if(mApp.mFirebaseAuth.currentUser != null && gMyInfo.uid.isNotEmpty()) {
                gotoActivity(this, SetUserNameActivity::class.java)
            } else {
                gotoActivity(this, SignUpActivity::class.java)
            }
        }
    }

    override fun activityFinish() {
        finish()
    }

}
