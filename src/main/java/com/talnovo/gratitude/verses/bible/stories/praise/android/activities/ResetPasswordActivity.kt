/*
 * Asks Firebase Authentication to send a password reset email to the address the user typed,
 * started either by the send button or by the keyboard's Done action. Both paths go through
 * sendPasswordResetEmailTask, which checks connectivity and input and shows a progress dialog. On
 * completion it either confirms and closes the screen or shows the error text.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.inputmethod.EditorInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityResetPasswordBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.hideProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isNoInternet
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_SUCCESS
import java.util.Locale

class ResetPasswordActivity: BaseActivity<ActivityResetPasswordBinding>({ActivityResetPasswordBinding.inflate(it)}) {

    override fun initView() {
        mBinding.btnSend.setOnClickListener {
            sendPasswordResetEmailTask()
        }

        // Returns true only for the Done action so that action is consumed; other editor actions
        // are left to default handling.
        mBinding.editEmail.setOnEditorActionListener { _, actionId, _ ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPasswordResetEmailTask()
                result = true
            }
            result
        }
    }

    override fun activityFinish() {
        finish()
    }

    private fun sendPasswordResetEmailTask() {
        if (isNoInternet(this)) return

        val email = mBinding.editEmail.text.toString()
        // Only an empty string is rejected here; an address of spaces or a malformed one is passed
        // to Firebase, and any failure reaches the else branch below.
        if (email.isEmpty()) {
            mBinding.editEmail.error = getString(R.string.required_field)
            return
        }

        showProgressDialog(this)
        mApp.mFirebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener {
            // The dialog is hidden before branching, so it closes on success and on failure alike.
            hideProgressDialog(this)
            if(it.isSuccessful) {
                showToasty(this, String.format(Locale.ENGLISH, getString(R.string.confirm_recovery_body), email), TOASTY_SUCCESS)
                activityFinish()
            } else {
                val errorMessage = it.exception?.localizedMessage ?: getString(R.string.alert_unknown_error)
                showToasty(this, errorMessage)
            }
        }
    }
}
