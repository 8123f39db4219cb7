/*
 * Prepares the app at launch. It records a first-use time, starts MainService, and then fills the
 * shared global lists from bundled JSON assets on a single background thread, saving each list it
 * filled with paperWrite. When loading finishes, control returns to the UI thread. There, a first
 * launch clears the onboarding flag and sets the current music, and then the update check runs.
 * That check either shows a dialog that sends the user to the store listing or hands off to the
 * next screen, which is chosen by sign-in state.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.reflect.TypeToken
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivitySplashBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.AlertDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gBookList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gQuizList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gStoryList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isNoInternet
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperRead
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.parseJsonArray
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.parseJsonObject
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.setCurMusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.QuizInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.StoryInfo
import java.util.concurrent.Executors

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    /**
     * Defaults to true, but initView overwrites it from the stored flag before the loading task
     * can read it.
     */
    private var mIsFirstOnBoard = true

    override fun initView() {
        mIsFirstOnBoard = paperRead("PAPER_ON_BOARD", true)
        mBinding.txtVersion.text = String.format("v%s", "2.1")
        // Only the first launch stores a time; a stored non-zero value is never overwritten here.
        if (paperRead("PAPER_FIRST_USED_TIME", 0L) == 0L) {
            paperWrite("PAPER_FIRST_USED_TIME", System.currentTimeMillis())
        }
        // The service is started before the asset load begins, and a failure there is printed
        // without stopping the splash flow.
        startService()
        loadDataFromAssetTask()
    }

    /**
     * Each block parses its asset only while the matching global is still empty, so data already
     * present is not parsed again; when parsing yields null, that global stays as it was and
     * nothing is saved for it.
     */
    private fun readDataFromAssets() {
        if (gMusicInfo.local_music.isEmpty()) {
            val jsonString = readStringFromAssets("music.json")
            val type = object : TypeToken<List<MusicInfo.DetailInfo>>() {}.type
            parseJsonArray(jsonString, type)?.let {
                gMusicInfo.local_music.addAll(it)
                paperWrite("PAPER_MUSIC_INFO", gMusicInfo)
            }
        }

        if (gStoryList.isEmpty()) {
            parseJsonObject(readStringFromAssets("bibleStory.json"), StoryInfo::class.java)?.let { info ->
                gStoryList.clear()
                // Each sheet row becomes one story: title and subtitle default to an empty string
                // when absent, and every value whose key begins with "page" is appended to pages
                // in the order the map yields its keys.
                info.Sheet1.forEach { map ->
                    val detail = StoryInfo.DetailInfo().apply {
                        title = map["title"] ?: ""
                        subtitle = map["subtitle"] ?: ""
                    }
                    for (key in map.keys) {
                        if (key.startsWith("page")) detail.pages.add(map[key] ?: "")
                    }
                    gStoryList.add(detail)
                }
                paperWrite("PAPER_STORY_LIST", gStoryList)
            }
        }

        if (gBookList.isEmpty()) {
            parseJsonArray(readStringFromAssets("Books.json"), object : TypeToken<List<String>>() {}.type)?.let {
                gBookList.addAll(it)
                paperWrite("PAPER_BOOK_LIST", gBookList)
            }
        }

        // Each translation is saved by writing the whole gBibleInfo, so the write after web.json
        // holds every Bible list loaded so far.
        if (gBibleInfo.kjv.isEmpty()) {
            parseJsonArray(readStringFromAssets("kjv.json"), object : TypeToken<List<BibleInfo.DetailInfo>>() {}.type)?.let {
                gBibleInfo.kjv.addAll(it)
                paperWrite("PAPER_BIBLE_INFO", gBibleInfo)
            }
        }

        if (gBibleInfo.niv.isEmpty()) {
            parseJsonArray(readStringFromAssets("niv.json"), object : TypeToken<List<BibleInfo.DetailInfo>>() {}.type)?.let {
                gBibleInfo.niv.addAll(it)
                paperWrite("PAPER_BIBLE_INFO", gBibleInfo)
            }
        }

        if (gBibleInfo.web.isEmpty()) {
            parseJsonArray(readStringFromAssets("web.json"), object : TypeToken<List<BibleInfo.DetailInfo>>() {}.type)?.let {
                gBibleInfo.web.addAll(it)
                paperWrite("PAPER_BIBLE_INFO", gBibleInfo)
            }
        }

        if (gQuizList.isEmpty()) {
            parseJsonArray(readStringFromAssets("quiz.json"), object : TypeToken<List<QuizInfo>>() {}.type)?.let {
                // Unlike the other lists, the quiz list is replaced by the parsed list rather than
                // appended to.
                gQuizList = it
                paperWrite("PAPER_QUIZ_LIST", gQuizList)
            }
        }
    }

    private fun readStringFromAssets(fileName: String): String {
        // Reads the whole file from the json folder of the assets as one string; the use block
        // closes the reader even if reading throws.
        return assets.open("json/$fileName").bufferedReader().use { it.readText() }
    }

    private fun startService() {
        try {
            val intent = Intent(this, MainService::class.java)
            // From Android O on, this path starts the service with startForegroundService; older
            // versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent)
            else startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun gotoNextActivity() {
        // A signed-in Firebase user with a stored uid goes to SetUserNameActivity; anyone else,
        // including a signed-in user whose uid is empty, goes to WelcomeActivity.
        if (mApp.mFirebaseAuth.currentUser != null && gMyInfo.uid.isNotEmpty()) {
            gotoActivity(this, SetUserNameActivity::class.java)
        } else gotoActivity(this, WelcomeActivity::class.java)
    }

    private fun showUpdateAlertDialog() {
        mBinding.progressBar.visibility = View.GONE
        val dialog = AlertDialog.newInstance("New version is available.\nPlease update now.") {
            try {
                // The market URI targets the store app; if startActivity throws for it, the web
                // listing is opened instead, and either way finishAffinity then closes this task's
                // activities.
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}")).also { startActivity(it) }
            } catch (e: Exception) {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")).also { startActivity(it) }
            }
            finishAffinity()
        }
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun activityFinish() { finish() }

    private fun loadDataFromAssetTask() {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            readDataFromAssets()
            // The first-launch step and the update check run back on the main thread only after
            // every asset block has run.
            runOnUiThread {
                Log.e("first", "first board is $mIsFirstOnBoard")
                // On the first launch the flag is saved as false, so later launches skip
                // setCurMusicInfo(true).
                if (mIsFirstOnBoard) {
                    paperWrite("PAPER_ON_BOARD", false)
                    setCurMusicInfo(true)
                }
                checkUpdateTask()
            }
        }
        // The thread ends once the loading above has run.
        executorService.shutdown()
    }

    private fun checkUpdateTask() {
        // Without internet the update check is skipped and the next screen opens at once.
        if (isNoInternet()) {
            gotoNextActivity()
            return
        }
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnCompleteListener {
            // A failed lookup counts as no update, so the user still moves on.
            val info = if (it.isSuccessful) it.result else null
            runOnUiThread {
                // The dialog appears only when an update is available and Play allows the
                // immediate type; for example, an available update that allows only the flexible
                // type leads to gotoNextActivity.
                if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                    showUpdateAlertDialog()
                else gotoNextActivity()
            }
        }
    }
}
