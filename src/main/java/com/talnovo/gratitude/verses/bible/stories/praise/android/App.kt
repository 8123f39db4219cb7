/*
 * Application entry point that sets up Firebase Auth, Firestore with an unlimited persistent
 * cache, Paper storage and AdMob, then fills the global app state from values saved in Paper. As
 * an activity lifecycle observer, it starts Firestore snapshot listeners on a background thread,
 * chosen by which screen was created. It keeps their registrations in one shared map and removes
 * them all when HomeActivity is destroyed. It also counts started activities, so it can broadcast
 * MainService's music resume and pause actions when the app enters or leaves the foreground.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.HomeActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.SetUserNameActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.StartActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getBackgroundInfoTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getConfigInfoTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getJournalListTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getMusicListTask1
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getMusicListTask2
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getMusicListTask3
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getMyInfoTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getVerseListTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBackgroundImageInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBookList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gJournalList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gQuizList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gStoryList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gVerseInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperRead
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_CHECK_SUBSCRIPTION
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BackgroundImageInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.ConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.UserInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.VerseInfo
import io.paperdb.Paper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService

/**
 * BaseActivity casts application to App, so this class has to be the process's Application for any
 * screen to start.
 */
class App : Application(), Application.ActivityLifecycleCallbacks {
    lateinit var mFirebaseAuth: FirebaseAuth
    lateinit var mFirebaseFirestore: FirebaseFirestore
    var mMyInfoListener: (() -> Unit)? = null
    var mVerseListener: (() -> Unit)? = null
    /**
     * Keys are the task names and values the registrations returned by each get...Task call. A
     * ConcurrentHashMap is used because entries are written from executor threads while
     * onActivityDestroyed reads and clears the map on the main thread.
     */
    private val mSnapshotListenerMap: MutableMap<String, ListenerRegistration> = ConcurrentHashMap()

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    private fun initialize() {
        // Initialize Firebase
        mFirebaseAuth = FirebaseAuth.getInstance()
        mFirebaseFirestore = FirebaseFirestore.getInstance()
        // Firestore settings must be assigned before the instance is used for any read, write or
        // listener, or the SDK throws. Doing it here, before any activity callback starts a task,
        // keeps that order.
        mFirebaseFirestore.firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setCacheSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
            .setPersistenceEnabled(true)
            .build()

        // Initialize Paper, AdMob
        Paper.init(this)
        MobileAds.initialize(this)

        // Registering before any activity exists means the first activity's created and started
        // callbacks are seen, and the foreground counter starts from zero.
        registerActivityLifecycleCallbacks(this)
        // Runs after Paper.init, since every paperRead goes through Paper storage.
        loadSavedData()
    }

    /**
     * Each read pairs a Paper key with a freshly built default object or empty list of the
     * matching type. This way the globals hold saved values before the listeners started in
     * onActivityCreated deliver anything.
     */
    private fun loadSavedData() {
        // Load saved data from Paper
        gMyInfo = paperRead("PAPER_MY_INFO", UserInfo())
        gConfigInfo = paperRead("PAPER_CONFIG_INFO", ConfigInfo())
        gMusicInfo = paperRead("PAPER_MUSIC_INFO", MusicInfo())
        gBackgroundImageInfo = paperRead("PAPER_BACKGROUND_IMAGE_INFO", BackgroundImageInfo())
        gVerseInfo = paperRead("PAPER_VERSE_INFO", VerseInfo())

        gStoryList = paperRead("PAPER_STORY_LIST", ArrayList())
        gBookList = paperRead("PAPER_BOOK_LIST", ArrayList())
        gBibleInfo = paperRead("PAPER_BIBLE_INFO", BibleInfo())
        gQuizList = paperRead("PAPER_QUIZ_LIST", ArrayList())
        gJournalList = paperRead("PAPER_JOURNAL_LIST", ArrayList())
    }

    // ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A new single-thread executor is made per created activity so the listener setup stays
        // off the main thread. Calling shutdown afterwards stops only new submissions, so the task
        // queued here still runs.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            // Only these three screens start work. Any other activity queues an empty task.
            // Example: creating StartActivity adds two map entries, for background info and the
            // verse list.
            when (activity) {
                is SetUserNameActivity -> {
                    // Initialize listeners for user's account information and subscription
                    mSnapshotListenerMap["getMyInfoTask"] = getMyInfoTask()
                    mSnapshotListenerMap["getConfigInfoTask"] = getConfigInfoTask()
                    // The subscription check is a one-off function call, not a listener, so
                    // nothing is stored in the map for it.
                    checkSubscriptionTask()
                }

                is HomeActivity -> {
                    mSnapshotListenerMap["getJournalListTask"] = getJournalListTask()
                    mSnapshotListenerMap["getMusicListTask1"] = getMusicListTask1()
                    mSnapshotListenerMap["getMusicListTask2"] = getMusicListTask2()
                    mSnapshotListenerMap["getMusicListTask3"] = getMusicListTask3()
                }

                is StartActivity -> {
                    mSnapshotListenerMap["getBackgroundInfoTask"] = getBackgroundInfoTask()
                    mSnapshotListenerMap["getVerseListTask"] = getVerseListTask()
                }
            }
        }
        // The thread ends once the setup above has run.
        executorService.shutdown()
    }

    /**
     * Number of activities between onStart and onStop. Lifecycle callbacks run on the main thread,
     * so a plain Int is enough.
     */
    private var mActiveActivityCount = 0
    /**
     * When one screen opens another, Android starts the new activity before stopping the old one.
     * The count goes 1 to 2 to 1 and no broadcast fires; only a start from 0 sends the resume
     * action.
     */
    override fun onActivityStarted(activity: Activity) {
        // Send a broadcast to resume the music when the app is foregrounded
        if (mActiveActivityCount == 0) {
            // setPackage limits delivery to receivers inside this app.
            sendBroadcast(Intent(MainService.ACTION_RESUME_MUSIC).setPackage(packageName))
        }
        mActiveActivityCount++
    }

    /**
     * Example: with only HomeActivity visible the count is 1. Pressing the device Home button
     * stops it, the count drops to 0, and the pause action is sent.
     */
    override fun onActivityStopped(activity: Activity) {
        // Send a broadcast to pause the music when the app is backgrounded
        mActiveActivityCount--
        if (mActiveActivityCount == 0) {
            sendBroadcast(Intent(MainService.ACTION_PAUSE_MUSIC).setPackage(packageName))
        }
    }

    /**
     * Only HomeActivity's destruction removes listeners, and it removes every registration in the
     * map, including those started for SetUserNameActivity and StartActivity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        when (activity) {
            is HomeActivity -> {
                for (listener in mSnapshotListenerMap.values) {
                    listener.remove()
                }
                // Clearing after removal leaves an empty map, so a later HomeActivity creation
                // starts fresh and old registrations are not removed twice.
                mSnapshotListenerMap.clear()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }


    /**
     * Calls the server function named by FUNC_CHECK_SUBSCRIPTION with an empty argument map. From
     * onActivityCreated, it runs on the executor thread.
     */
    fun checkSubscriptionTask() {
        val data = HashMap<String, Any?>()
        callFunctionTask(FUNC_CHECK_SUBSCRIPTION, data, true)
    }
}
