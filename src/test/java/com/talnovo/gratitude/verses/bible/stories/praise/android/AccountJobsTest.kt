/*
 * Drives the account screens end to end under Robolectric with Firebase auth and Firestore. It
 * covers sign-up, sign-in, password reset, onboarding, the start greeting, profile edit, the legal
 * pages, invite, contact, logout and account deletion. Each test starts from cleared storage and
 * globals and launches a screen through AppHost. It then clicks views and calls next, which lets
 * the app settle and returns the newest activity that is not finishing; the test casts that
 * activity to the screen it expects. Results are checked on the views, the latest toast, the auth
 * user and the user document read back from Firestore.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.ConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.UserInfo
import io.paperdb.Paper
import java.time.Duration
import java.util.Date
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * One host per test instance collects every launched activity, so next can find the newest one
     * that is not finishing.
     */
    private val host = AppHost()
    private val auth get() = FirebaseAuth.getInstance()
    /**
     * The error text that each empty required field is expected to show.
     */
    private val required = "This field is required"

    @Before fun fresh() {
        AppHost.connectNetwork()
        // Paper caches its book in statics, so storage (and what App loaded from it) outlives each test
        Paper.book().destroy(); gMyInfo = UserInfo(); gConfigInfo = ConfigInfo()
    }

    /**
     * Runs queued main-looper work and advances the looper clock by ms, which fires delayed posts
     * such as timed screen changes.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Returns once 300 ms pass with no new activity or service started.
     */
    private fun next() = host.settle(300)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Creating an account also signs it in. Tests that start signed out sign out again; signed-in
     * ones copy the uid into gMyInfo the way a login would. The screens are later given the same
     * password, "secret1".
     */
    private fun account(email: String, signedIn: Boolean = false) {
        auth.createUserWithEmailAndPassword(email, "secret1"); idle()
        if (signedIn) gMyInfo.uid = auth.currentUser!!.uid else auth.signOut()
    }

    /**
     * Reads the user document once: the listener receives its first snapshot while the looper
     * idles and is then removed. A missing document gives null, which the deletion check relies
     * on.
     */
    private fun userDoc(uid: String): UserInfo? {
        var u: UserInfo? = null
        FirebaseFirestore.getInstance().collection("user").document(uid)
            .addSnapshotListener { s, _ -> u = s?.toObject(UserInfo::class.java) }.also { idle() }.remove()
        return u
    }

    @Test fun signUpRegistersAndOpensName() {
        account("taken@mail.org")
        host.launch(WelcomeActivity::class.java).mBinding.btnGetStarted.performClick()
        val s = next() as SignUpActivity
        val b = s.mBinding
        // On an empty form the email is checked first and the password second, one field per
        // click.
        b.btnSignUp.performClick()
        assertEquals(required, b.editEmail.error.toString())
        b.editEmail.setText("taken@mail.org"); b.btnSignUp.performClick()
        assertEquals(required, b.editPassword.error.toString())
        b.editPassword.setText("secret1"); b.btnSignUp.performClick()
        // A taken email keeps the same screen open and shows the auth error as a toast.
        assertSame(s, next()); assertTrue(toast().contains("already in use"))
        b.editEmail.setText("new@mail.org"); b.btnSignUp.performClick()
        // The cast fails the test if the new user lands on any other screen.
        next() as SetUserNameActivity
        assertEquals(auth.currentUser!!.uid, gMyInfo.uid)
        assertEquals("new@mail.org", userDoc(gMyInfo.uid)!!.email)
    }

    @Test fun signInRegistersAndOpensName() {
        account("ruth@mail.org")
        host.launch(SignUpActivity::class.java).mBinding.txtSignIn.performClick()
        val s = next() as SignInActivity
        val b = s.mBinding
        b.btnSignIn.performClick()
        assertEquals(required, b.editEmail.error.toString())
        b.editEmail.setText("ruth@mail.org"); b.btnSignIn.performClick()
        assertEquals(required, b.editPassword.error.toString())
        b.editPassword.setText("wrong12"); b.btnSignIn.performClick()
        // A wrong password likewise keeps the sign-in screen open.
        assertSame(s, next()); assertTrue(toast().contains("password is invalid"))
        b.editPassword.setText("secret1"); b.btnSignIn.performClick()
        next() as SetUserNameActivity
        assertEquals(auth.currentUser!!.uid, gMyInfo.uid)
        assertEquals("ruth@mail.org", userDoc(gMyInfo.uid)!!.email)
    }

    @Test fun resetPasswordSendsLink() {
        account("ruth@mail.org")
        host.launch(SignInActivity::class.java).mBinding.txtResetPassword.performClick()
        val r = next() as ResetPasswordActivity
        val b = r.mBinding
        b.btnSend.performClick()
        assertEquals(required, b.editEmail.error.toString())
        b.editEmail.setText("nobody@mail.org"); b.btnSend.performClick(); idle()
        // An unknown email keeps the screen open, while a known one shows the confirmation and
        // finishes the screen.
        assertTrue(toast().startsWith("There is no user record")); assertFalse(r.isFinishing)
        b.editEmail.setText("ruth@mail.org"); b.btnSend.performClick(); idle()
        assertEquals("A password reset link has been sent to ruth@mail.org", toast()); assertTrue(r.isFinishing)
    }

    @Test fun onboardingSavesNameAndReminderThenSubscriptionOrStart() {
        account("ruth@mail.org", true)
        val n = host.launch(SetUserNameActivity::class.java).mBinding
        n.btnContinue.performClick()
        assertEquals(required, n.editName.error.toString())
        n.editName.setText("Ruth"); n.btnContinue.performClick()
        val r = (next() as SetReminderTimeActivity).mBinding
        assertTrue(r.txtTitle.text.startsWith("Ruth,"))
        // 3:30 with the AM/PM picker at 1 must be stored as 15:30, so index 1 is the afternoon
        // half: 3 + 12 = 15.
        r.hourPicker.value = 3; r.minutePicker.value = 30; r.amPmPicker.value = 1
        r.btnContinue.performClick()
        next() as PersonalisingActivity
        // The personalising screen moves on by itself after a delay, which this two-second advance
        // covers.
        idle(2000)
        val p = next() as PrepareActivity
        p.mBinding.btnLetsStart.performClick()
        // Without a subscription, Let's start opens the subscription screen and asks it to open
        // the start screen afterwards.
        assertTrue((next() as SubscriptionActivity).intent.getBooleanExtra(EXTRA_OPEN_START_ACTIVITY, false))
        val doc = userDoc(gMyInfo.uid)!!
        assertEquals("Ruth", doc.name)
        assertEquals(listOf(15, 30), doc.reminderList.flatMap { listOf(it.hour, it.minute) })
        // A subscription id with billing one day ahead counts as subscribed, so the same button
        // goes straight to the start screen.
        gMyInfo.subscriptionId = "s"; gMyInfo.subscriptionNextBillingAt = Timestamp(Date(System.currentTimeMillis() + 86_400_000))
        p.mBinding.btnLetsStart.performClick()
        next() as StartActivity
    }

    @Test fun startGreetsThenOpensHome() {
        gMyInfo.name = "Ruth"
        // Each call launches a fresh start screen, so the greeting reflects the state at that
        // moment.
        fun greeting() = host.launch(StartActivity::class.java).mBinding.txtTitle.text.toString()
        assertEquals("Welcome, Ruth. Take a moment to give thanks today.", greeting())
        idle(3000)
        // Three seconds after launch the start screen opens home.
        next() as HomeActivity
        (AppHost.app() as App).getConfigInfoTask(); idle()
        // Once the config task has run, the greeting switches to a different text.
        assertEquals("Hello Ruth, take a quiet moment to be thankful today.", greeting())
        // A last use more than a week ago switches to the welcome-back greeting.
        paperWrite("PAPER_LAST_USED_TIME", System.currentTimeMillis() - 8 * 86_400_000L)
        assertEquals("Welcome back, Ruth. It is good to see you again.", greeting())
    }

    @Test fun editNameSavesToServer() {
        account("ruth@mail.org", true); gMyInfo.name = "Ruth"
        host.launch(MoreActivity::class.java).mBinding.layoutEditName.performClick()
        val e = next() as EditProfileActivity
        val b = e.mBinding
        assertEquals("Ruth", b.editName.text.toString())
        // An empty name is rejected before anything is saved.
        b.editName.setText(""); b.btnSave.performClick()
        assertEquals(required, b.editName.error.toString())
        b.editName.setText("Naomi"); b.btnSave.performClick(); idle()
        assertEquals("Saved successfully", toast()); assertTrue(e.isFinishing)
        // The new name must reach the user document as well as the screen.
        assertEquals("Naomi", userDoc(gMyInfo.uid)!!.name)
    }

    @Test fun termsAndPrivacyOpenFromFootersAndMore() {
        // Clicks the view with the given id and checks that a web view screen opens with that
        // title and loads that URL.
        fun open(a: Activity, id: Int, title: String, url: String) {
            a.findViewById<View>(id)!!.performClick()
            val w = (next() as WebViewActivity).mBinding
            assertEquals(title, w.txtTitle.text.toString()); assertEquals(url, shadowOf(w.webView).lastLoadedUrl)
        }
        val terms = "Terms & Conditions"; val policy = "Privacy Policy"
        open(host.launch(WelcomeActivity::class.java), R.id.txtTerms, terms, TERMS_URL)
        open(host.launch(SignUpActivity::class.java), R.id.txtPolicy, policy, POLICY_URL)
        open(host.launch(SignInActivity::class.java), R.id.txtTerms, terms, TERMS_URL)
        val more = host.launch(MoreActivity::class.java)
        open(more, R.id.layoutTerms, terms, TERMS_URL)
        open(more, R.id.layoutPolicy, policy, POLICY_URL)
    }

    @Test fun moreInvitesContactsLogsOutAndDeletes() {
        val app = AppHost.app()
        val pm = shadowOf(app.packageManager)
        // Adds an activity in another package for chooser intents and one for mailto intents, so
        // both intents find a handler. The default category is needed because implicit starts only
        // match filters that declare it.
        for ((n, f) in listOf("Share" to IntentFilter(Intent.ACTION_CHOOSER), "Mail" to IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })) {
            val c = ComponentName("device.apps", n)
            pm.addActivityIfNotPresent(c); pm.addIntentFilterForActivity(c, f.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        account("ruth@mail.org", true)
        var b = host.launch(MoreActivity::class.java).mBinding
        b.layoutInvite.performClick()
        // The invite goes through a chooser, so the shared text sits in the wrapped intent.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))
        b.layoutContactUs.performClick()
        assertEquals("mailto:info@appsite.example", shadowOf(app).nextStartedActivity.dataString)
        // Clicks v, then the yes or no button of the dialog it opens. Idling after each click lets
        // the dialog appear and its result run.
        fun confirm(v: View, yes: Boolean) {
            v.performClick(); idle()
            ShadowDialog.getLatestDialog().findViewById<View>(if (yes) R.id.btnYes else R.id.btnNo)!!.performClick(); idle()
        }
        // Declining keeps the user signed in. Confirming signs out, clears the stored user info
        // and returns to the welcome screen.
        confirm(b.btnLogout, false); assertNotNull(auth.currentUser)
        confirm(b.btnLogout, true); assertNull(auth.currentUser)
        assertNull(paperRead<UserInfo?>("PAPER_MY_INFO", null))
        next() as WelcomeActivity

        account("eve@mail.org", true)
        // Writes a user document first so the deletion has something to remove.
        app.callFunctionTask("updateUser", mapOf("name" to "Eve"), true); idle()
        val uid = gMyInfo.uid
        assertNotNull(userDoc(uid))
        b = host.launch(MoreActivity::class.java).mBinding
        // Declining leaves the document in place. Confirming removes both the document and the
        // auth account, so signing in again fails.
        confirm(b.btnDeleteAccount, false); assertNotNull(userDoc(uid))
        confirm(b.btnDeleteAccount, true)
        assertEquals("Deleted successfully", toast()); assertNull(userDoc(uid)); assertNull(auth.currentUser)
        assertFalse(auth.signInWithEmailAndPassword("eve@mail.org", "secret1").also { idle() }.isSuccessful)
        next() as WelcomeActivity
    }
}
