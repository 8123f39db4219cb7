/*
 * Acts as the settings and navigation hub: initView wires each row and button to a click handler,
 * most of which open another activity through gotoActivity, while invite and contact hand off to
 * any app that can resolve a share or email intent. onResume reapplies the background image, mask
 * color and user name from shared globals each time the screen becomes visible. Logout and account
 * deletion are both routed through a ConfirmDialog, and deletion first calls the update-user
 * function with a deleteAccount flag.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityMoreBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.POLICY_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TERMS_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.backgroundMaskColor
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.doLogout
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_INFO
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_UPDATE_USER

class MoreActivity : BaseActivity<ActivityMoreBinding>({
    ActivityMoreBinding.inflate(it)
}) {

    // This runs on every return to the screen, not only on creation, so a name or background
    // changed in an activity opened from here is shown as soon as the user comes back.
    override fun onResume() {
        super.onResume()
        mBinding.imgBackground.setImageResource(backgroundImage)
        mBinding.layoutRoot.setBackgroundColor(
            ContextCompat.getColor(this@MoreActivity, backgroundMaskColor)
        )

        mBinding.txtUserName.text = gMyInfo.name
    }

    override fun initView() {
        mBinding.apply {

            btnQuiz.setOnClickListener {
                gotoActivity(this@MoreActivity, QuizCategoryActivity::class.java)
            }

            btnJournal.setOnClickListener {
                // The screen is finished before the journal is launched, so pressing back in
                // JournalActivity does not return to this screen.
                finish()
                gotoActivity(this@MoreActivity, JournalActivity::class.java)
            }

            layoutEditName.setOnClickListener {
                gotoActivity(this@MoreActivity, EditProfileActivity::class.java)
            }

            layoutBibleVersion.setOnClickListener {
                gotoActivity(this@MoreActivity, SelectBibleActivity::class.java)
            }

            layoutFavorite.setOnClickListener {
                gotoActivity(this@MoreActivity, FavoritesActivity::class.java)
            }

            layoutNotification.setOnClickListener {
                gotoActivity(this@MoreActivity, NotificationsActivity::class.java)
            }

            layoutChangeMode.setOnClickListener {
                gotoActivity(this@MoreActivity, SelectModeActivity::class.java)
            }

            layoutSubscription.setOnClickListener {
                gotoActivity(this@MoreActivity, SubscriptionActivity::class.java)
            }

            layoutInvite.setOnClickListener {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Amazing New Android App called - Gratitude: Christian Journal - https://play.google.com/store/apps/details?id=com.talnovo.gratitude.verses.bible.stories.praise.android"
                )
                sendIntent.type = "text/plain"

                // The chooser makes the system show the app picker every time instead of reusing a
                // default share target. The resolveActivity check skips the launch rather than
                // throwing ActivityNotFoundException when no app can handle it.
                val shareIntent = Intent.createChooser(sendIntent, "Share")
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                }
            }

            layoutTerms.setOnClickListener {
                gotoActivity(
                    this@MoreActivity, WebViewActivity::class.java,
                    EXTRA_URL to TERMS_URL
                )
            }

            layoutPolicy.setOnClickListener {
                gotoActivity(
                    this@MoreActivity, WebViewActivity::class.java,
                    EXTRA_URL to POLICY_URL
                )
            }

            layoutContactUs.setOnClickListener {
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The subject
                // and body start empty for the user to fill in, and the click does nothing if no
                // app resolves the intent.
                val sendIntent = Intent(Intent.ACTION_SENDTO)
                sendIntent.data = Uri.parse("mailto:info@appsite.example")
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                sendIntent.putExtra(Intent.EXTRA_TEXT, "")
                if (sendIntent.resolveActivity(packageManager) != null) {
                    startActivity(sendIntent)
                }
            }

            //logout
            btnLogout.setOnClickListener {
                // The lambda given to ConfirmDialog is the logout action for this prompt.
                val dialog = ConfirmDialog(R.string.confirm_logout) {
                    doLogout()
                }
                dialog.show(supportFragmentManager, dialog.tag)
            }

            //delete account
            btnDeleteAccount.setOnClickListener {
                // Deletion is bound to its own confirmation string, and the lambda starts the
                // backend request rather than deleting anything locally.
                val dialog = ConfirmDialog(R.string.confirm_delete_account) {
                    deleteUserTask()
                }
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }

    override fun activityFinish() {
        finish()
    }

    // Sends FUNC_UPDATE_USER a map whose only key is deleteAccount, set to true. The callback
    // ignores the result data and does nothing when isSuccess is false.
    private fun deleteUserTask() {
        val data: HashMap<String, Any> = HashMap()
        data["deleteAccount"] = true
        callFunctionTask(
            this@MoreActivity,
            FUNC_UPDATE_USER, data
        ) { isSuccess: Boolean, _: Any? ->
            if (isSuccess) {
                // The safe call skips deletion when no user is signed in. The returned task is not
                // awaited, so the toast and logout below run at once.
                mApp.mFirebaseAuth.currentUser?.delete()
                showToasty(
                    this@MoreActivity,
                    R.string.alert_deleted_successfully,
                    TOASTY_INFO
                )
                doLogout()
            }
        }
    }
}
