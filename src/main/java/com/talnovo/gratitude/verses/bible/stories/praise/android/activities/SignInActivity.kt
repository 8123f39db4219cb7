/*
 * Signs a user in with Firebase email and password, then registers the login with the backend
 * through callFunctionTask. signInWithEmailAndPasswordTask validates the form and runs the
 * Firebase sign-in. On success it hands the FirebaseUser to registerLoginTask, which parses the
 * backend's JSON reply into a UserInfo, replaces and persists gMyInfo, and clears the stack to
 * SetUserNameActivity. Both the Sign In button and the keyboard's Done action start this path.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.view.inputmethod.EditorInfo
import com.google.firebase.auth.FirebaseUser
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySignInBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivityClear
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.hideProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isNoInternet
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.parseJsonObject
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.phoneType
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showProgressDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_REGISTER_LOGIN
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.UserInfo

class SignInActivity : BaseActivity<ActivitySignInBinding>(
    { ActivitySignInBinding.inflate(it) }
) {
    override fun initView() {
        mBinding.btnSignIn.setOnClickListener { signInWithEmailAndPasswordTask() }
        mBinding.txtResetPassword.setOnClickListener {
            gotoActivity(ResetPasswordActivity::class.java)
        }
        mBinding.txtSignUp.setOnClickListener {
            gotoActivity(SignUpActivity::class.java)
        }
        // Returning true consumes the Done action; any other action returns false so its default
        // handling still runs.
        mBinding.editPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                signInWithEmailAndPasswordTask()
                true
            } else {
                false
            }
        }
    }

    override fun activityFinish() {
        finish()
    }

    private fun signInWithEmailAndPasswordTask() {
        // An existing Firebase session skips the internet check and the form and goes straight to
        // backend registration.
        if (mApp.mFirebaseAuth.currentUser != null) {
            registerLoginTask(mApp.mFirebaseAuth.currentUser!!)
            return
        }
        // When isNoInternet reports no connection, the tap does nothing further here.
        if (isNoInternet()) return

        val email = mBinding.editEmail.text.toString()
        val password = mBinding.editPassword.text.toString()
        // The fields are checked in order and the first failure returns, so at most one error is
        // shown per tap, with email checked first.
        if (email.isEmpty()) {
            mBinding.editEmail.error = getString(R.string.required_field)
            return
        }
        if (password.isEmpty()) {
            mBinding.editPassword.error = getString(R.string.required_field)
            return
        }

        showProgressDialog()
        mApp.mFirebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            hideProgressDialog()
            if (task.isSuccessful) {
                val user = task.result?.user
                // The returned user must carry exactly the typed email. The comparison is
                // case-sensitive, so an address differing only in case is reported as an
                // unexpected server error.
                if (user == null || user.email != email)
                    showToasty(R.string.alert_unexpected_server_error)
                else {
                    registerLoginTask(user)
                }
            } else {
                // Falls back to a generic string when the exception or its message is null.
                val errorMessage = task.exception?.localizedMessage ?: getString(R.string.alert_unknown_error)
                showToasty(errorMessage)
            }
        }
    }

    private fun registerLoginTask(firebaseUser: FirebaseUser) {
        val params = hashMapOf<String, Any>()
        // The email is asserted non-null, while a null displayName is sent as an empty string.
        params["email"] = firebaseUser.email!!
        params["name"] = firebaseUser.displayName ?: ""
        params["deviceType"] = phoneType
        callFunctionTask(FUNC_REGISTER_LOGIN, params) { success, rsp ->
            if (success && rsp is String) {
                val user = parseJsonObject(rsp, UserInfo::class.java)
                if (user != null) {
                    gMyInfo = user
                    // Writes the new gMyInfo under the PAPER_MY_INFO key before navigating.
                    paperWrite("PAPER_MY_INFO", gMyInfo)
                    gotoActivityClear(SetUserNameActivity::class.java)
                } else {
                    showToasty(R.string.alert_unexpected_server_error)
                }
            }
        }
    }
}
