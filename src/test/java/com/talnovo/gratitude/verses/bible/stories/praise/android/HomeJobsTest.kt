/*
 * Shares top-level helpers with the other test classes in this package and tests Home, modes,
 * music, favourites and server listeners under Robolectric. The helpers run the main looper (idle,
 * pump), build activities from the next started intent, reset to a known signed-in user and read a
 * Firestore document once as a map string. The tests reach Home through home(), just as the app
 * does. They then check global state such as gMyInfo and gMusicInfo, Paper storage, MainService's
 * notifications and the server documents.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirestoreStore
import com.google.gson.Gson
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments.SelectMusicDialogFragment
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.*
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.*
import io.paperdb.Paper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.OutputStream
import java.time.Duration
import java.util.Calendar
import java.util.Date

internal fun app() = AppHost.app()
/**
 * The default 0 runs only tasks already due; larger values advance the looper's clock, as
 * idle(3000) does to pass the delay before Home.
 */
internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
/** Lets the app's own threads (listener setup, Glide, downloads) finish and delivers what they post. */
internal fun pump(n: Int = 12) = repeat(n) { Thread.sleep(25); idle() }
/**
 * nextStartedActivity removes the intent it returns, so next, nextIs and open's default argument
 * each consume one start.
 */
internal fun next(): Intent? = shadowOf(app()).nextStartedActivity
/**
 * Calling open right after a click builds the screen that the click asked for; setup() runs the
 * lifecycle through resume, and pump(30) then lets listeners deliver.
 */
internal fun <T : Activity> open(c: Class<T>, i: Intent? = next()): ActivityController<T> = Robolectric.buildActivity(c, i).setup().also { pump(30) }
internal fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
/**
 * The !! fails the test when the id is missing.
 */
internal fun View.f(id: Int): View = findViewById<View>(id)!!
internal fun View.t(id: Int) = findViewById<TextView>(id)!!.text.toString()
internal fun click(v: View) { v.performClick(); pump() }
internal fun back(a: AppCompatActivity) { a.onBackPressedDispatcher.onBackPressed(); pump() }
/**
 * A null next() fails here, because the class name is then null.
 */
internal fun nextIs(c: Class<*>) = assertEquals(c.name, next()?.component?.className)

/** Fresh storage and a signed-in user with a name and reminders for this and the next minute. */
internal fun user(paid: Boolean = false): String {
    (Paper::class.java.getDeclaredField("mBookMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    App::class.java.getDeclaredMethod("loadSavedData").apply { isAccessible = true }.invoke(app())
    AppHost.connectNetwork()
    // Lets MainService post the notifications that the tests read back.
    shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword("ann@mail.co", "secret1"); idle()
    val c = Calendar.getInstance()
    gMyInfo = UserInfo().apply {
        uid = auth.currentUser!!.uid; name = "Ann"
        // c.apply changes the same Calendar, so the first ReminderInfo must read its fields before
        // the add runs; the order of the arguments ensures that.
        reminderList = mutableListOf(ReminderInfo(c[11], c[12]), c.apply { add(12, 1) }.let { ReminderInfo(it[11], it[12]) })
        if (paid) { subscriptionId = "sub_1"; subscriptionNextBillingAt = Timestamp(Date(Date().time + 9_000_000)) }
    }
    // Resets the current music and the subscription prompt flag, which would otherwise carry over
    // from earlier tests.
    gCurMusic = MusicInfo.DetailInfo(); gSubscriptionPrompt = false
    // Registers discarding output streams for the MediaStore image URIs ending /0, /1 and /2, so
    // writes to them succeed in the shadow content resolver.
    repeat(3) { shadowOf(app().contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$it"), OutputStream.nullOutputStream()) }
    return gMyInfo.uid
}

internal fun doc(c: String, id: String): String {
    var m: Any? = null
    // The listener is removed after a single idle, so this reads the current value once; a
    // snapshot that never arrived returns the string "null".
    FirebaseFirestore.getInstance().collection(c).document(id).addSnapshotListener { s, _ -> m = s?.toObject(Map::class.java) }.also { idle() }.remove()
    return m.toString()
}

/** The app's own way to Home: name screen (user, config listeners), start (verses, backgrounds), Home after 3 s. */
internal fun home(): ActivityController<HomeActivity> {
    AppHost().apply { launch(SetUserNameActivity::class.java); assertTrue(settle(300) is StartActivity) }
    // Advances past the start screen's delay so it has queued Home, which open then builds from
    // that intent.
    idle(3000)
    return open(HomeActivity::class.java)
}

/**
 * ViewPager2 keeps its pages in an internal RecyclerView, its first child, so the holder at
 * currentItem is the visible page.
 */
internal fun page(a: HomeActivity): View = a.mBinding.viewPager2.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)!!.itemView }

/**
 * Appends the tracks bundled in assets/json/music.json to gMusicInfo.local_music.
 */
private fun localMusic() = gMusicInfo.local_music.addAll(Gson().fromJson(app().assets.open("json/music.json").reader(), Array<MusicInfo.DetailInfo>::class.java))

private fun nm() = shadowOf(app().getSystemService(NotificationManager::class.java))

/**
 * Creates MainService and delivers one start command, then pumps so its notifications appear.
 */
private fun service() = Robolectric.buildService(MainService::class.java, Intent(app(), MainService::class.java)).create().startCommand(0, 1).also { pump(30) }

private fun file(name: String) = File(app().filesDir, name)

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Test
    fun homePagerShowsServerVersesTogglesFavouriteSharesOpensMusicAsksRatingAndExitsOnSecondBack() {
        val uid = user()
        gMyInfo.curBible = "kjv"
        // Back-dates the last-used time; the test then expects Home to open a ConfirmDialog whose
        // Yes shows a toast mentioning Play Store.
        paperWrite("PAPER_LAST_USED_TIME", Date().time - 90_000_000)
        val c = home()
        val a = c.get()
        click((a.supportFragmentManager.fragments.first { it is ConfirmDialog } as ConfirmDialog).dialog!!.findViewById<View>(R.id.btnYes)!!)
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("Play Store"))
        assertEquals(5, a.mBinding.viewPager2.adapter!!.itemCount)
        val text = page(a).t(R.id.txtVerseText)
        // With curBible "kjv", the shown verse must come from the KJV list and not from NIV.
        assertTrue(gVerseInfo.kjv.any { it.text == text } && gVerseInfo.niv.none { it.text == text })
        click(page(a).f(R.id.btnFavorite))
        assertEquals(text, gMyInfo.favoriteList.single().text)
        // Pausing Home is what pushes the favourite to the user document.
        c.pause(); pump()
        assertTrue(doc("user", uid).contains(text))
        c.resume()
        click(page(a).f(R.id.btnShare))
        assertEquals(Intent.ACTION_CHOOSER, next()?.action)
        click(page(a).f(R.id.btnMusic))
        assertTrue(a.supportFragmentManager.fragments.any { it is SelectMusicDialogFragment })
        // The first back does not finish Home; the second one does.
        back(a); assertFalse(a.isFinishing)
        back(a); assertTrue(a.isFinishing)
        // After destroying Home, the looper runs 300 s ahead, and btnThanks is expected hidden.
        c.pause().stop().destroy(); idle(300_000)
        assertEquals(View.GONE, a.mBinding.btnThanks.visibility)
    }

    @Test
    fun greenNeedsSubscriptionAndPurpleChangesBackgroundMusicAndUser() {
        val uid = user(); localMusic()
        val h = home()
        click(h.get().mBinding.btnMode)
        val m = open(SelectModeActivity::class.java).get()
        // Without a subscription, green starts SubscriptionActivity, keeps curMode "vivid" and
        // leaves the screen open.
        click(m.v(R.id.cardGreen))
        nextIs(SubscriptionActivity::class.java)
        assertEquals("vivid", gMyInfo.curMode); assertFalse(m.isFinishing)
        // Purple finishes the screen, switches to local_music[2], broadcasts ACTION_PLAY_MUSIC and
        // stores curMode=purple on the server.
        click(m.v(R.id.cardPurple))
        assertTrue(m.isFinishing)
        assertSame(gMusicInfo.local_music[2], gCurMusic)
        assertTrue(shadowOf(app()).broadcastIntents.any { it.action == "ACTION_PLAY_MUSIC" })
        assertTrue(doc("user", uid).contains("curMode=purple"))
        // Home shows the new mode's background only after pausing and resuming.
        h.pause().resume()
        assertEquals(R.drawable.img_purple, shadowOf(h.get().mBinding.imgBackground.drawable).createdFromResId)
        // Trims local music to 28 tracks and sets green mode, then expects setCurMusicInfo(false)
        // to pick local_music[2] again.
        gMusicInfo.local_music = gMusicInfo.local_music.take(28).toMutableList(); gMyInfo.curMode = MODE_GREEN
        app().setCurMusicInfo(false)
        assertSame(gMusicInfo.local_music[2], gCurMusic)
    }

    @Test
    fun musicChooserShowsServerCategoriesLocksPaidTracksAndPlaysTappedTrack() {
        user(); localMusic()
        // Gives the first local track a real file on disk.
        gMusicInfo.local_music[0].localPath = file("m.mp3").apply { writeText("x") }.path
        val a = home().get()
        service()
        click(page(a).f(R.id.btnMusic))
        val b = (a.supportFragmentManager.fragments.first { it is SelectMusicDialogFragment } as SelectMusicDialogFragment).mBinding
        assertEquals(listOf("Piano & Flute", "Relaxing Music", "Sounds of Nature"), listOf(b.txtCategory1, b.txtCategory2, b.txtCategory3).map { it.text.toString() })
        b.tabLayout.getTabAt(1)!!.select(); pump()
        assertEquals(View.VISIBLE, b.layoutMore.visibility)
        val rows = (0 until 2).map { b.recyclerView1.findViewHolderForAdapterPosition(it)!!.itemView }
        // Without a subscription, a locked track starts SubscriptionActivity and gCurMusic keeps
        // an empty id.
        click(rows.first { it.t(R.id.txtTitle) == "Flute at Dusk" })
        nextIs(SubscriptionActivity::class.java)
        assertEquals("", gCurMusic.id)
        b.tabLayout.getTabAt(0)!!.select(); pump()
        // The first row of tab 0 plays local_1, and after pumping, the service notification shows
        // its title, Morning Light.
        click(b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("local_1", gCurMusic.id)
        pump(30)
        assertEquals("Morning Light", nm().getNotification(MainService.NOTIFICATION_DEFAULT_ID).extras.getString("android.title"))
    }

    @Test
    fun musicServicePausesInBackgroundResumesRemindsAndDownloadsTracks() {
        user()
        val src = file("src.mp3").apply { writeText("abc") }
        // The only local track's audio URI points to a file that does not exist.
        gMusicInfo.local_music = mutableListOf(MusicInfo.DetailInfo().apply { id = "t1"; audio = file("none").toURI().toString() })
        gCurMusic = MusicInfo.DetailInfo().apply { id = "t1"; title = "Song"; image = "candle-glow.png"; audio = "a"; localPath = src.path }
        service()
        // user() added reminders for this minute and the next, so the reminder notification is
        // posted.
        assertNotNull(nm().getNotification(MainService.NOTIFICATION_REMINDER_ID))
        fun action() = nm().getNotification(MainService.NOTIFICATION_DEFAULT_ID).actions[0].title.toString()
        assertEquals("Pause", action())
        val c = open(SelectModeActivity::class.java, null)
        // Stopping the only started activity flips the action to Resume, and starting it again
        // brings back Pause.
        c.pause().stop(); pump()
        assertEquals("Resume", action())
        c.start(); pump()
        assertEquals("Pause", action())
        // After 5 s the download from the missing file has failed, leaving localPath empty.
        idle(5000); pump(30)
        assertEquals("", gMusicInfo.local_music[0].localPath)
        // Pointing audio at a real file lets the next round copy it to filesDir/t1.mp3 and store
        // that path in Paper.
        gMusicInfo.local_music[0].audio = src.toURI().toString()
        idle(5000); pump(30)
        assertEquals(file("t1.mp3").path, paperRead("PAPER_MUSIC_INFO", MusicInfo()).local_music[0].localPath)
        assertEquals("abc", file("t1.mp3").readText())
    }

    @Test
    fun favouriteDetailOpensTappedVerseSharesAndUnfavouritesOnLeaving() {
        val uid = user()
        gMyInfo.favoriteList = mutableListOf(FavoriteInfo("niv", "A text", "Ref A"), FavoriteInfo("niv", "B text", "Ref B"))
        val f = open(FavoritesActivity::class.java, null).get()
        // Row 0 is expected to open the second stored favourite, B.
        click(f.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val d = open(FavoriteDetailActivity::class.java).get()
        assertEquals(listOf("B text", "Ref B"), listOf(d.mBinding.txtVerseText.text.toString(), d.mBinding.txtVerseRef.text.toString()))
        click(d.mBinding.btnShare)
        assertEquals(Intent.ACTION_CHOOSER, next()?.action)
        // Unfavouriting takes effect on leaving: after both screens close, only A remains, locally
        // and on the server.
        click(d.mBinding.btnFavorite)
        back(d); assertTrue(d.isFinishing)
        back(f)
        assertEquals("A text", gMyInfo.favoriteList.single().text)
        doc("user", uid).let { assertTrue(it.contains("A text") && !it.contains("B text")) }
    }

    @Test
    fun serverListenersKeepStateAndStorageCurrent() {
        user()
        val a = home().get()
        // These calls and the FirestoreStore.set writes change the server data, and a single pump
        // delivers all of them to the app's listeners.
        app().callFunctionTask("updateUser", mapOf("name" to "Beth"), true)
        app().callFunctionTask("setJournalInfo", mapOf("quote" to "Q1"), true)
        FirestoreStore.set(COLLECTION_CONFIG, DOC_CONFIG, mapOf("category_title" to mapOf("relaxing_music" to "Calm")))
        FirestoreStore.set(COLLECTION_BACKGROUND_IMAGE, DOC_BACKGROUND_IMAGE, mapOf("current_background" to "special"))
        FirestoreStore.set(COLLECTION_VERSE, DOC_NIV, mapOf("list" to listOf(mapOf("ref" to "R 1", "text" to "New verse"))))
        FirestoreStore.set(COLLECTION_MUSIC_2, "9", mapOf("relaxing_music_id" to "9", "title" to "Rain"))
        pump()
        assertEquals("Beth", gMyInfo.name); assertEquals("Beth", paperRead("PAPER_MY_INFO", UserInfo()).name)
        assertEquals("Q1", gJournalList.single().quote); assertEquals("Q1", paperRead("PAPER_JOURNAL_LIST", ArrayList<JournalInfo>()).single().quote)
        assertEquals("Calm", paperRead("PAPER_CONFIG_INFO", ConfigInfo()).category_title.relaxing_music)
        assertEquals("special", paperRead("PAPER_BACKGROUND_IMAGE_INFO", BackgroundImageInfo()).current_background)
        assertEquals("New verse", paperRead("PAPER_VERSE_INFO", VerseInfo()).niv.single().text)
        assertEquals("Calm", gConfigInfo.category_title.relaxing_music)
        assertEquals("special", gBackgroundImageInfo.current_background)
        // Home's pager follows the replaced NIV list, which now holds one verse.
        assertEquals(1, a.mBinding.viewPager2.adapter!!.itemCount)
        // The music document with id "9" arrives under the id "relaxing_music_9", and its title
        // reaches gMusicInfo.
        assertTrue(paperRead("PAPER_MUSIC_INFO", MusicInfo()).relaxing_music.any { it.id == "relaxing_music_9" })
        assertTrue(gMusicInfo.relaxing_music.any { it.title == "Rain" })
    }
}
