/*
 * Drives the app's screens end to end under Robolectric, through their real views: each test
 * launches activities via an AppHost, clicks bound widgets, lets the main looper run, and then
 * checks shown texts, values stored with Paper, Firestore documents and global state. The
 * companion's helpers do the shared work: idling the looper, fetching a bound RecyclerView row,
 * joining a view's texts, finding the newest fragment of a type and pressing back. boot takes the
 * splash path to the welcome screen, while signIn creates a Firebase user instead. The journal
 * helper saves exactly one entry, so the tests built on it start from a single row.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.*
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter.ofPattern
import java.util.Date
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    companion object {
        /**
         * Advances the main looper's clock by 100 ms and runs whatever falls due, so posted work
         * and short delays finish before an assertion; longer delays need a larger idle.
         */
        fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        /**
         * Scrolls first so the holder gets bound; findViewHolderForAdapterPosition returns null
         * for rows not laid out, and the !! then fails the test instead of handing back a wrong
         * view.
         */
        fun RecyclerView.row(i: Int): View { scrollToPosition(i); idle(); return findViewHolderForAdapterPosition(i)!!.itemView }
        /**
         * Joins every text AppHost.texts finds under the view with "|", so a row compares as one
         * string such as "Noah and the Ark|0%".
         */
        fun View.txt() = AppHost.texts(this).joinToString("|")
        /**
         * Takes the last matching fragment, so when several dialogs of one type were added the
         * newest wins; throws NoSuchElementException when there is none.
         */
        inline fun <reified T> Activity.dlg() = (this as FragmentActivity).supportFragmentManager.fragments.last { it is T } as T
        /**
         * Goes through the back-pressed dispatcher so the screen's own callbacks run, such as
         * confirm dialogs and syncing on leaving.
         */
        fun Activity.back() { (this as FragmentActivity).onBackPressedDispatcher.onBackPressed(); idle() }
        /**
         * h and m go to the pickers unchanged and pm is the AM/PM picker value; the tests use 0
         * for AM and 1 for PM, e.g. add(7, 30, 1) lists as 07:30 PM.
         */
        fun NotificationsActivity.add(h: Int, m: Int, pm: Int) {
            mBinding.cardAdd.performClick(); idle()
            dlg<AddReminderDialogFragment>().mBinding.run { hourPicker.value = h; minutePicker.value = m; amPmPicker.value = pm; btnCheck.performClick() }
            idle()
        }
    }

    /**
     * JUnit makes a new instance for each test, so every test gets its own AppHost.
     */
    private val host = AppHost()

    /**
     * Returns whatever activity the host reports after settling; callers cast it to the screen
     * they expect a click to have started.
     */
    private fun go(): Activity { idle(); return host.settle(300) }

    private fun boot() {
        AppHost.connectNetwork()
        host.launch(SplashActivity::class.java)
        // Polls up to 200 times until the splash flow reaches WelcomeActivity; returning early is
        // the success path, and running out of tries calls fail().
        repeat(200) { if (host.settle(200) is WelcomeActivity) return }
        fail()
    }

    private fun signIn() {
        AppHost.connectNetwork()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("t@t.co", "secret1"); idle()
        // Screens and user() address the user document through gMyInfo.uid, so it must hold the
        // new account's uid.
        gMyInfo.uid = FirebaseAuth.getInstance().currentUser!!.uid
    }

    private fun user(): UserInfo {
        var u: UserInfo? = null
        // The snapshot arrives only during idle(), and the !! fails the test if nothing was
        // delivered.
        FirebaseFirestore.getInstance().collection("user").document(gMyInfo.uid).addSnapshotListener { s, _ -> u = s?.toObject(UserInfo::class.java) }
        idle(); return u!!
    }

    // Home's journals listener, the Journal tab, mood, attachments, both required texts, saved: the Past tab shows.
    private fun journal(): JournalActivity {
        signIn()
        // Granting up front lets the media buttons start their capture activities without a
        // permission prompt.
        shadowOf(AppHost.app()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO)
        host.launch(HomeActivity::class.java).findViewById<View>(R.id.layoutMenu3)!!.performClick()
        val j = go() as JournalActivity
        val b = j.mBinding
        // The later checks expect this mood to be stored as emotional_state 1 and charted as 1f.
        b.layoutMood2.performClick()
        for (btn in listOf(b.btnPhoto, b.btnAudio, b.btnVideo)) {
            btn.performClick(); idle()
            val req = shadowOf(j).nextStartedActivity
            // Uses the filePath extra carried by the capture request, or else a temp file in the
            // cache, so a file exists behind the result URI either way.
            val f = File(req.getStringExtra("filePath") ?: File.createTempFile("med", ".jpg", j.cacheDir).path)
            // Writes a real 8×8 JPEG so the attachment can be decoded.
            f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(j).receiveResult(req, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
            // A purple tint is how the screen marks each attached media button.
            assertEquals(j.getColor(R.color.purple_color), btn.imageTintList!!.defaultColor)
        }
        // Each required text is checked in turn: an empty present text sets an error on it, then
        // an empty gratitude text sets its error, and nothing reaches gJournalList until both are
        // filled.
        b.btnSave.performClick()
        assertNotNull(b.editPresent.error)
        b.editPresent.setText("Calm"); b.btnSave.performClick()
        assertNotNull(b.editGratitude.error)
        assertTrue(gJournalList.isEmpty())
        // go() gives the save time to complete before the Past tab is checked.
        b.editGratitude.setText("Family"); b.btnSave.performClick(); go()
        assertEquals(View.VISIBLE, b.layoutPast.visibility)
        return j
    }

    @Test
    fun storiesShowReadPercentAndPagerProgressIsSaved() {
        boot()
        val row = host.launch(StoriesActivity::class.java).mBinding.recyclerView.row(0)
        // A story that has not been read lists 0%.
        assertEquals("Noah and the Ark|0%", row.txt())
        row.performClick()
        val d = go() as StoryDetailActivity
        // Pager index 2 is expected to show 50% and progress 2, and 2 is the value saved as read.
        d.mBinding.viewPager2.currentItem = 2; idle()
        assertEquals("50%", d.mBinding.txtPercent.text)
        assertEquals(2, d.mBinding.progressBar.progress)
        d.back()
        assertTrue(d.isFinishing)
        // Leaving the detail screen stored the position in Paper, and a freshly launched list
        // shows 50% for that story.
        assertEquals(2, paperRead("PAPER_STORY_LIST", ArrayList<StoryInfo.DetailInfo>())[0].read)
        assertEquals("Noah and the Ark|50%", host.launch(StoriesActivity::class.java).mBinding.recyclerView.row(0).txt())
    }

    @Test
    fun journalAddSavesToServerAndShowsInPast() {
        val row = journal().mBinding.recyclerView.row(0)
        // Today's date comes first, then both texts, then the attachment labels in the order
        // Audio, Photo, Video, and finally the Edit and Delete buttons.
        assertEquals(LocalDate.now().format(ofPattern("MMM d, yyyy")) + "|Calm|Family|Audio|Photo|Video|Edit|Delete", row.txt())
        // single() also proves that exactly one entry was saved.
        assertEquals(1, gJournalList.single().emotional_state)
    }

    @Test
    fun journalPastViewsPickersChartEditAndDelete() {
        val j = journal()
        val b = j.mBinding
        // Chooses popup item i through the shadow's listener; the checks below tie 0 to a month
        // label "MMMM yyyy", 1 to week picking, and 2 to a single-day label with the chart hidden.
        fun type(i: Int) {
            b.layoutCalendarType.performClick()
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(i)) }
            idle()
        }
        // One saved entry gives a single data set with one point whose y is the stored mood, 1f.
        assertEquals(1f, b.lineChart.data!!.dataSets.single().values.single().y)
        type(2)
        assertEquals(View.GONE, b.lineChart.visibility)
        assertEquals(LocalDate.now().format(ofPattern("MMM d, yyyy")), b.txtDate.text)
        val edit = b.recyclerView.row(0).findViewById<View>(R.id.btnEdit)!!
        // Without a subscription, Edit starts SubscriptionActivity instead of loading the entry.
        edit.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(j).nextStartedActivity.component!!.className)
        // A subscription id and a future next billing time let the second click edit.
        gMyInfo.subscriptionId = "s"
        gMyInfo.subscriptionNextBillingAt = Timestamp(Date(System.currentTimeMillis() + 86400000))
        edit.performClick(); idle()
        assertEquals("Calm", b.editPresent.text.toString())
        // Saving an edit replaces the entry rather than adding one: the row shows Calmer and the
        // list size stays 1.
        b.editPresent.setText("Calmer"); b.btnSave.performClick(); go()
        assertTrue(b.recyclerView.row(0).txt().contains("|Calmer|Family|"))
        assertEquals(1, gJournalList.size)
        // Delete only opens a ConfirmDialog; the list keeps the entry until Yes is pressed.
        b.recyclerView.row(0).findViewById<View>(R.id.btnDelete)!!.performClick(); idle()
        assertTrue(gJournalList.isNotEmpty())
        j.dlg<ConfirmDialog>().mBinding.btnYes.performClick(); go()
        assertEquals(View.VISIBLE, b.layoutNoData.visibility)
        assertTrue(gJournalList.isEmpty())
        b.tabLayout.getTabAt(0)!!.select(); idle()
        // After the delete, the entry tab shows an empty form.
        assertEquals("", b.editPresent.text.toString())
        b.tabLayout.getTabAt(1)!!.select(); idle()
        type(0)
        assertEquals(LocalDate.now().format(ofPattern("MMMM yyyy")), b.txtDate.text)
        b.txtDate.performClick(); idle()
        // Previous moves the month dialog back one year and row 0 picks its first month, so the
        // label reads "January <last year>".
        j.dlg<SelectMonthDialogFragment>().mBinding.run { btnPrevious.performClick(); recyclerView.row(0).findViewById<View>(R.id.layoutHolder)!!.performClick() }
        idle()
        val y = LocalDate.now().year - 1
        assertEquals("January $y", b.txtDate.text)
        type(1)
        b.txtDate.performClick(); idle()
        ((j.dlg<MyCalendarDialogFragment>().mBinding.calendarView.getChildAt(2) as ViewGroup).getChildAt(0)).performClick(); idle()
        // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so % 7 is the number of days since
        // Sunday; if Jan 1 is a Wednesday (3), s is three days earlier, and if it is a Sunday (7 %
        // 7 = 0), s is Jan 1 itself.
        val s = LocalDate.of(y, 1, 1).let { it.minusDays(it.dayOfWeek.value % 7L) }
        assertEquals(s.format(ofPattern("MMM dd")) + " - " + s.plusDays(6).format(ofPattern("MMM dd")), b.txtDate.text)
    }

    // With an ad due, a tapped row opens after the ad, at once while the next ad loads, and when an ad cannot show.
    @Test
    fun listAdsOpenTheTappedRowAfterTheAdWhileTheNextLoadsAndWhenItCannotShow() {
        boot()
        // Back-dates the stored first-use time, which this test needs for an ad to be due; the
        // finally block deletes the key again.
        paperWrite("PAPER_FIRST_USED_TIME", Date().time - 3 * 3_600_000L)
        val app = shadowOf(AppHost.app())
        // nextStartedActivity removes what it returns, so each call consumes one start, rendered
        // as simple class name plus its extras' values joined by ", "; null means nothing was
        // started.
        fun opened() = app.nextStartedActivity?.run { component?.className?.substringAfterLast('.') + ":" + extras?.run { keySet().joinToString { get(it).toString() } } }
        // Reads the adapter's private interstitial field by reflection, shows that ad on the
        // list's activity and dismisses its dialog, after which taps are expected to open rows
        // directly.
        fun RecyclerView.spentAd() = (adapter!!.javaClass.getDeclaredField("interstitial").apply { isAccessible = true }.get(adapter) as InterstitialAd)
            .show(context as Activity).also { ShadowDialog.getLatestDialog().dismiss(); idle() }
        // Pairs each list with the opened() text expected for row i: the story index for stories
        // and the category name for quizzes.
        val lists = listOf(host.launch(StoriesActivity::class.java).mBinding.recyclerView to { i: Int -> "StoryDetailActivity:$i" },
            host.launch(QuizCategoryActivity::class.java).mBinding.recyclerView to { i: Int -> "QuizAnswerActivity:" + listOf("Genesis", "Exodus")[i] })
        val bible = host.launch(BibleActivity::class.java).mBinding.recyclerView
        try {
            for ((rv, name) in lists) {
                // Both rows are bound before any click, because clicks start activities.
                val (r0, r1) = rv.row(0) to rv.row(1)
                // Drains earlier starts so opened() reports only what the taps below cause.
                while (opened() != null) Unit
                // With an ad due, the first tap shows the ad dialog and starts nothing yet.
                r0.performClick(); idle()
                assertNull(opened())
                ShadowDialog.getLatestDialog().dismiss()
                // Runs one main-looper task at a time, at most 20, and stops once a start is
                // queued, so the row opens only after the dismissal.
                repeat(20) { if (app.peekNextStartedActivity() == null) shadowOf(getMainLooper()).runOneTask() }
                assertEquals(name(0), opened())
                // Tapped again without idling, while the next ad loads, the row is expected to
                // open at once.
                r1.performClick()
                assertEquals(name(1), opened())
                idle(); rv.spentAd()
                r0.performClick(); idle()
                assertEquals(name(0), opened())
            }
            // The Bible list follows the same rule: with its ad spent, a tap opens the book
            // directly.
            bible.spentAd()
            bible.row(0).performClick(); idle()
            assertEquals("BibleChaptersActivity:Genesis", opened())
            // A Random quiz is expected to show an ad dialog as soon as it opens, recognised by
            // its "Advertisement" text.
            host.launch(QuizAnswerActivity::class.java, Intent(AppHost.app(), QuizAnswerActivity::class.java).putExtra("EXTRA_CATEGORY", "Random")); idle()
            assertTrue(ShadowDialog.getLatestDialog().run { isShowing && AppHost.texts(window!!.decorView).contains("Advertisement") })
        } finally { paperDelete("PAPER_FIRST_USED_TIME") }
    }

    @Test
    fun bibleTabsBookChaptersAndVersesInChosenTranslation() {
        boot()
        // Set before launch so the books and verses come from KJV.
        gMyInfo.curBible = BIBLE_KJV
        val b = host.launch(BibleActivity::class.java).mBinding
        assertEquals("Genesis", b.recyclerView.row(0).txt())
        // The second tab's first book is expected to be Matthew.
        b.tabLayout.getTabAt(1)!!.view.performClick()
        b.recyclerView.row(0).performClick()
        val c = go() as BibleChaptersActivity
        assertEquals("Matthew", c.mBinding.txtTitle.text)
        assertEquals(2, c.mBinding.recyclerView.adapter!!.itemCount)
        c.mBinding.recyclerView.row(0).performClick()
        val d = go() as BibleDetailActivity
        assertEquals("Chapter 5", d.mBinding.txtTitle.text)
        // A verse row shows the text first and its number last.
        assertTrue(d.mBinding.recyclerView.row(0).txt().endsWith("and his disciples came to him.|1"))
    }

    @Test
    fun bibleChoiceSyncsToServerOnLeaving() {
        signIn()
        val s = host.launch(SelectBibleActivity::class.java)
        val b = s.mBinding
        // NIV is checked at first, and exactly one check mark shows after switching.
        assertTrue(b.imgCheckNIV.isShown)
        b.layoutKJV.performClick()
        assertTrue(b.imgCheckKJV.isShown)
        assertFalse(b.imgCheckNIV.isShown)
        // The choice reaches the server only on leaving, so user() is read after back.
        s.back()
        assertEquals(BIBLE_KJV, user().curBible)
    }

    @Test
    fun remindersAddDeleteAndSyncOnLeaving() {
        signIn()
        val n = host.launch(NotificationsActivity::class.java)
        n.add(7, 30, 1); n.add(9, 5, 0)
        val rv = n.mBinding.recyclerView
        // 07:30 PM is row 0 even though 09:05 AM is earlier in the day, so the list keeps the
        // order of adding, not time order.
        assertEquals("07:30 PM (Daily)|Delete", rv.row(0).txt())
        // Delete removes the row at once, with no confirmation.
        rv.row(0).findViewById<View>(R.id.btnDelete)!!.performClick()
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("09:05 AM (Daily)|Delete", rv.row(0).txt())
        n.back()
        // After leaving, the server holds only the remaining 9:05 reminder.
        user().reminderList.single().run { assertEquals(9, hour); assertEquals(5, minute) }
    }

    @Test
    fun quizCategoriesRandomFiftyQuestionsScoreEndAndQuit() {
        boot()
        val q = host.launch(QuizCategoryActivity::class.java).mBinding
        assertEquals("Genesis", q.recyclerView.row(0).txt())
        q.tabLayout.getTabAt(1)!!.view.performClick()
        q.recyclerView.row(0).performClick()
        val m = go() as QuizAnswerActivity
        assertEquals("Matthew Quiz", m.mBinding.txtTitle.text)
        // Back first asks for confirmation; the quiz finishes only after Yes.
        m.back()
        assertFalse(m.isFinishing)
        m.dlg<ConfirmDialog>().mBinding.btnYes.performClick()
        assertTrue(m.isFinishing)
        q.btnRandom.performClick()
        val a = go() as QuizAnswerActivity
        val b = a.mBinding
        assertEquals("Random Quiz", b.txtTitle.text)
        // Random quizzes hold 50 questions.
        assertEquals("Question 1/50", b.txtProgress.text)
        val first = b.recyclerView.row(0).txt()
        // Finds the shown question in gQuizList by its text and by the first answer row ending
        // with answers[0], so correct_answer gives the row to tap.
        val quiz = gQuizList.first { it.question == b.txtQuestion.text && first.endsWith(it.answers[0]) }
        // The correct answer scores one point and starts the confetti.
        b.recyclerView.row(quiz.correct_answer).performClick()
        assertEquals("Score: 1", b.txtScore.text)
        assertTrue(b.konfettiView.isActive())
        // 49 Next taps step from question 1 to 50 without answering, after which the button reads
        // End.
        repeat(49) { b.btnNext.performClick() }
        assertEquals("Question 50/50", b.txtProgress.text)
        assertEquals("End", b.btnNext.text)
        b.btnNext.performClick(); idle()
        val end = a.dlg<AlertDialog>()
        // End shows an AlertDialog whose message ends with the final score, and OK finishes the
        // quiz.
        assertTrue(end.mBinding.txtMessage.text.endsWith("Your score is 1 point"))
        end.mBinding.btnOK.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun journalPhotoViewerAndMediaPlayerPausingMusic() {
        val row = journal().mBinding.recyclerView.row(0)
        row.findViewById<View>(R.id.btnPhoto)!!.performClick()
        val p = go() as PhotoViewerActivity
        // The viewer shows the photo attached in journal().
        assertNotNull(p.mBinding.imgPhoto.drawable)
        p.back()
        row.findViewById<View>(R.id.btnVideo)!!.performClick()
        val m = go() as MediaPlayerActivity
        // Opening the player broadcasts ACTION_PAUSE_MUSIC and leaving it broadcasts
        // ACTION_RESUME_MUSIC, so background music yields to the video.
        assertEquals("ACTION_PAUSE_MUSIC", shadowOf(AppHost.app()).broadcastIntents.last().action)
        assertTrue(m.mBinding.playerView.player!!.playWhenReady)
        m.back()
        assertEquals("ACTION_RESUME_MUSIC", shadowOf(AppHost.app()).broadcastIntents.last().action)
        assertTrue(m.isFinishing)
    }
}
