/*
 * Creates an email-and-password account through Firebase Authentication, then registers that user
 * with a backend callable function. Tapping the sign-up button or pressing Done on the password
 * field both lead to createUserWithEmailAndPasswordTask, which skips account creation when a
 * Firebase user is already signed in. Once an account exists, registerLoginTask sends the email,
 * display name and device type. On success it stores the parsed UserInfo in the shared gMyInfo,
 * writes it with paperWrite and opens SetUserNameActivity through gotoActivityClear.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.inputmethod.EditorInfo
import com.google.firebase.auth.FirebaseUser
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySignUpBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivityClear
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.hideProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isNoInternet
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.parseJsonObject
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.phoneType
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_REGISTER_LOGIN
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.UserInfo

class SignUpActivity : BaseActivity<ActivitySignUpBinding>(ActivitySignUpBinding::inflate) {
    override fun initView() {
        mBinding.btnSignUp.setOnClickListener {
            createUserWithEmailAndPasswordTask()
        }

        mBinding.txtResetPassword.setOnClickListener {
            gotoActivity(ResetPasswordActivity::class.java)
        }

        mBinding.txtSignIn.setOnClickListener {
            gotoActivity(SignInActivity::class.java)
        }

        // Returning true for Done consumes the action so the default keyboard handling is skipped;
        // any other action returns false and is left to the system.
        mBinding.editPassword.setOnEditorActionListener { textView, action, keyEvent ->
            when (action) {
                EditorInfo.IME_ACTION_DONE -> {
                    createUserWithEmailAndPasswordTask()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    override fun activityFinish() {
        finish()
    }

    private fun createUserWithEmailAndPasswordTask() {
        // An already signed-in Firebase user bypasses the network check and field validation and
        // is registered with the backend directly.
        if (mApp.mFirebaseAuth.currentUser != null) {
            registerLoginTask(mApp.mFirebaseAuth.currentUser!!)
            return
        }
        if (isNoInternet()) return
        val email = mBinding.editEmail.text.toString()
        val password = mBinding.editPassword.text.toString()
        // Only emptiness is checked, and the email is checked first, so if both fields are empty
        // only the email field shows an error.
        if (email.isEmpty()) {
            mBinding.editEmail.error = getString(R.string.required_field)
            return
        }
        if (password.isEmpty()) {
            mBinding.editPassword.error = getString(R.string.required_field)
            return
        }
        showProgressDialog()
        mApp.mFirebaseAuth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                hideProgressDialog()
                if (task.isSuccessful) {
                    val user = task.result?.user
                    // The created user must carry exactly the typed email; a missing user or a
                    // different email is reported as a server error and no registration call is
                    // made.
                    if (user == null || user.email != email) {
                        showToasty(R.string.alert_unexpected_server_error)
                        return@addOnCompleteListener
                    }
                    registerLoginTask(user)
                } else {
                    // Falls back to the localized generic message when the exception is absent or
                    // has no message text.
                    val errorMessage = task.exception?.localizedMessage
                        ?: getString(R.string.alert_unknown_error)
                    showToasty(errorMessage)
                }
            }
    }

    private fun registerLoginTask(firebaseUser: FirebaseUser) {
        val data = HashMap<String, String>().apply {
            // Requires a non-null email on the Firebase user, while a missing display name is sent
            // as an empty string.
            put("email", firebaseUser.email!!)
            put("name", firebaseUser.displayName ?: "")
            put("deviceType", phoneType)
        }
        callFunctionTask(FUNC_REGISTER_LOGIN, data) { isSuccess, result ->
            if (isSuccess && result is String) {
                val userInfo = parseJsonObject(result, UserInfo::class.java)
                if (userInfo != null) {
                    gMyInfo = userInfo
                    paperWrite("PAPER_MY_INFO", gMyInfo)
                    gotoActivityClear(SetUserNameActivity::class.java)
                } else {
                    showToasty(R.string.alert_unexpected_server_error)
                }
            }
        }
    }
}
