/*
 * Runs a started service that plays the current track with ExoPlayer, keeps an ongoing media
 * notification in step with play and pause, posts reminder notifications at the hours and minutes
 * in the user's reminder list, and copies remote tracks into app storage one at a time. onCreate
 * posts the first notification, registers one receiver for three broadcast actions and starts two
 * main-thread handler loops. onStartCommand creates the player on first use, then plays or
 * resumes. The notification's buttons send those broadcasts back to the same receiver, which calls
 * playMusic, pauseMusic or resumeMusic. getNotification keeps the latest media notification in
 * mNotification so that pause and resume can edit its first action in place. All content comes
 * from the shared globals gCurMusic, gMusicInfo, gMyInfo and gVerseInfo.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.HomeActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.GlideApp
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gCurMusic
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gMyInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gVerseInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.paperWrite
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_BLUE
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_GREEN
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MODE_PURPLE
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Calendar
import java.util.concurrent.Executors

class MainService : Service() {
    /**
     * The three actions serve both as the filters of mReceiver and as the intents behind
     * notification buttons. getNotification also uses the id's string form as the channel id, so
     * the media notification and reminders sit on separate channels.
     */
    companion object {
        const val ACTION_PLAY_MUSIC = "ACTION_PLAY_MUSIC"
        const val ACTION_PAUSE_MUSIC = "ACTION_PAUSE_MUSIC"
        const val ACTION_RESUME_MUSIC = "ACTION_RESUME_MUSIC"
        const val NOTIFICATION_DEFAULT_ID = 1000
        const val NOTIFICATION_REMINDER_ID = 1001
    }
    /**
     * Returning null means the service can only be started, not bound; callers reach it through
     * onStartCommand and the broadcasts.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Created on first use by initPlayer and released in onDestroy.
     */
    private var mExoPlayer: ExoPlayer? = null
    private var mNotificationManager: NotificationManagerCompat?  = null
    /**
     * The last media notification built by getNotification; pauseMusic and resumeMusic rewrite its
     * first action and post it again.
     */
    private var mNotification: Notification? = null

    /**
     * startId is 1 only for the first start request this instance receives, so that request loads
     * and plays gCurMusic while later ones just set playWhenReady and keep the loaded track; a new
     * track needs ACTION_PLAY_MUSIC. START_NOT_STICKY asks the system not to recreate the service
     * after it is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        initPlayer()
        if (startId == 1) {
            playMusic()
        } else {
            resumeMusic()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        try {
            // Not registered when onCreate returned early without notification permission.
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This stops the reminder check loop and the download chain, and a running download
        // queues no further run.
        mHandler.removeCallbacks(mMainRunnable)
        mHandler.removeCallbacks(mDownloadRunnable)
        mDestroyed = true
        mExoPlayer?.release()
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = NotificationManagerCompat.from(this)
        // Clears leftover notifications, reminders included, before the media notification is
        // posted.
        mNotificationManager?.cancelAll()
        // Built without actions or MediaStyle, and it also becomes mNotification, so pause and
        // resume change nothing until playMusic builds one with a Pause action.
        val notification = getNotification(NOTIFICATION_DEFAULT_ID, null, false)


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(NOTIFICATION_DEFAULT_ID, notification)
            } else {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Returning here also skips starting both handler loops, so no reminders or
                    // downloads run in this instance.
                    return
                }
                mNotificationManager?.notify(NOTIFICATION_DEFAULT_ID, notification)
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        // The receiver is not exported, so the intents sent by the notification buttons name this
        // package to reach it.
        ContextCompat.registerReceiver(this, mReceiver, IntentFilter(ACTION_PLAY_MUSIC), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, mReceiver, IntentFilter(ACTION_PAUSE_MUSIC), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, mReceiver, IntentFilter(ACTION_RESUME_MUSIC), ContextCompat.RECEIVER_NOT_EXPORTED)

        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // Downloads start five seconds after creation, while the reminder check runs at once.
        mHandler.postDelayed(mDownloadRunnable, 5_000)
        mHandler.post(mMainRunnable)
    }

    private fun initPlayer() {
        if (mExoPlayer == null) {
            // In the order DefaultLoadControl takes them: minimum buffer 1 s, maximum 2 s, 1 s
            // buffered before playback starts and 1 s before it restarts after a stall.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    1_000,
                    2_000,
                    1_000,
                    1_000
                ).build()
            mExoPlayer = ExoPlayer.Builder(this)
                .setLoadControl(loadControl)
                .build()
        }
    }

    private fun stopMusic() {
        mExoPlayer?.stop()
    }
    /**
     * Loads gCurMusic into the player, then refreshes the media notification; the image path loads
     * a Bitmap asynchronously and posts the notification from the Glide callback. A track with an
     * empty audio field is not played even if localPath is set.
     */
    private fun playMusic() {
        stopMusic()

        if (gCurMusic.audio.isNotEmpty()) {
            // Prefer the downloaded copy when one exists
            val mediaItem =
                if (gCurMusic.localPath.isNotEmpty()) {
                    MediaItem.Builder().setUri(Uri.fromFile(File(gCurMusic.localPath))).build()
                } else {
                    MediaItem.Builder().setUri(gCurMusic.audio).build()
                }

            mExoPlayer?.let{ exoPlayer ->
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                exoPlayer.playWhenReady =  true
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.prepare()
            }
        }

        if (gCurMusic.image.isNotEmpty()) {
            var loadedImage: Any = gCurMusic.image
            if (!gCurMusic.image.startsWith("https://")) {
                loadedImage = "file:///android_asset/images/music/${gCurMusic.image}".toUri()
            }
            try {
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                // DiskCacheStrategy.ALL caches both the source image and the decoded result, so a
                // repeat play of the same track avoids a new download.
                GlideApp.with(this).setDefaultRequestOptions(requestOptions).asBitmap().load(loadedImage).into(object: CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Each notify is guarded by this permission check; without it the shown
                        // notification stays as it was.
                        if (ActivityCompat.checkSelfPermission(
                                this@MainService,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                        mNotificationManager?.notify(NOTIFICATION_DEFAULT_ID, getNotification(NOTIFICATION_DEFAULT_ID, resource))
                    }

                    // Called when Glide drops the bitmap; the notification is rebuilt without a
                    // large icon but keeps the Pause action, since showAction defaults to true.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (ActivityCompat.checkSelfPermission(
                                this@MainService,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                        mNotificationManager?.notify(NOTIFICATION_DEFAULT_ID, getNotification(NOTIFICATION_DEFAULT_ID))

                    }
                })
            } catch (e:Exception) {
                e.printStackTrace()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // No image means no actions, so a later pause or resume finds an empty action array
            // and leaves the notification unchanged.
            mNotificationManager?.notify(NOTIFICATION_DEFAULT_ID, getNotification(NOTIFICATION_DEFAULT_ID, null, false))

        }
    }

    /**
     * Only clears playWhenReady, so the media item and position are kept and resumeMusic can
     * continue from the same point.
     */
    private fun pauseMusic() {
        try {
            mExoPlayer?.playWhenReady = false
            mNotification?.actions?.let { actions ->
                if (actions.isNotEmpty()) {
                    // Swap the first action to "Resume"
                    val playIntent = Intent(ACTION_RESUME_MUSIC)
                    playIntent.setPackage(this.packageName)
                    // The stored Notification's action array is edited and the same object
                    // reposted under the same id. Request code 2 keeps this PendingIntent apart
                    // from the Pause one, which uses 1.
                    mNotification!!.actions[0] = Notification.Action(
                        R.drawable.ic_play_small,
                        "Resume",
                        PendingIntent.getBroadcast(
                            this,
                            2,
                            playIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    mNotificationManager?.notify(NOTIFICATION_DEFAULT_ID, mNotification!!)
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

    }
    /**
     * A single receiver handles all three actions; it runs on the main thread, as do the player
     * calls made from onStartCommand and the handler.
     */
    private var mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action){
                ACTION_PLAY_MUSIC -> {
                    playMusic()
                }
                ACTION_PAUSE_MUSIC -> {
                    pauseMusic()
                }
                ACTION_RESUME_MUSIC -> {
                    resumeMusic()
                }
            }
        }
    }

    /**
     * Mirrors pauseMusic: sets playWhenReady again and puts the Pause action back at index 0.
     */
    private fun resumeMusic() {
        try {
            mExoPlayer?.playWhenReady = true
            mNotification?.actions?.let { actions ->
                if (actions.isNotEmpty()) {
                    // Swap the first action back to "Pause"
                    val pauseIntent = Intent(ACTION_PAUSE_MUSIC)
                    pauseIntent.setPackage(this.packageName)
                    mNotification!!.actions[0] = Notification.Action(
                        R.drawable.ic_pause_small,
                        "Pause",
                        PendingIntent.getBroadcast(
                            this,
                            1,
                            pauseIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            else
                                PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    )
                    mNotificationManager?.notify(NOTIFICATION_DEFAULT_ID, mNotification!!)
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The id picks one of two kinds: the media notification, which is ongoing, silent and can
     * carry a Pause action and large icon, or a reminder that shows an affirmation in big text.
     * The channel is created on every call; creating a channel whose id already exists does not
     * change its importance.
     */
    private fun getNotification(id: Int, largeImage: Bitmap? = null, showAction: Boolean = true): Notification {
        val channelId = id.toString()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.app_name)
            val importance = if (id == NOTIFICATION_DEFAULT_ID) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            mNotificationManager?.createNotificationChannel(channel)
        }

        var currentTitle = ""
        var currentContent = getString(R.string.app_name)
        // With no current track (empty id) the media notification keeps an empty title and the app
        // name as text.
        if (id == NOTIFICATION_DEFAULT_ID) {
            if (gCurMusic.id.isNotEmpty()) {
                currentTitle = gCurMusic.title
                currentContent = gCurMusic.desc
            }
        } else {
            // Reminders show a random affirmation that has a reference
            var filteredAffirmation =
                gVerseInfo.affirmation.filter { it.ref.isNotEmpty() }
            // When no affirmation has a reference, a reminder falls back to the same empty title
            // and app-name text.
            if (filteredAffirmation.isNotEmpty()) {
                val randomAffirmation = filteredAffirmation.random()
                currentTitle = randomAffirmation.ref
                currentContent = randomAffirmation.text
            }
        }


        // The accent colour follows the user's current mode, with white for any mode not listed.
        val themeColor = when (gMyInfo.curMode) {
            MODE_PURPLE -> ContextCompat.getColor(this, R.color.purple_color)
            MODE_GREEN -> ContextCompat.getColor(this, R.color.green_color)
            MODE_BLUE -> ContextCompat.getColor(this, R.color.blue_color)
            else -> ContextCompat.getColor(this, R.color.white_color)
        }

        val intent =  Intent(this, HomeActivity::class.java)

        // Tapping either kind of notification opens HomeActivity. Request code 0 with
        // FLAG_UPDATE_CURRENT means every build reuses one PendingIntent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The media notification cannot be swiped away and makes no sound; a reminder dismisses
        // itself when tapped and is not silenced.
        val builder = NotificationCompat.Builder(this, channelId).setContentTitle(currentTitle)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(themeColor)
            .setContentIntent(pendingIntent)
            .setAutoCancel(id != NOTIFICATION_DEFAULT_ID)
            .setOngoing(id == NOTIFICATION_DEFAULT_ID)
            .setSilent(id == NOTIFICATION_DEFAULT_ID)
        if (id == NOTIFICATION_DEFAULT_ID) {
            if (showAction) {
                // The compact view shows action 0, the Pause or Resume button that pauseMusic and
                // resumeMusic swap.
                val style = MediaStyle().setShowActionsInCompactView(0)
                val pauseIntent = Intent(ACTION_PAUSE_MUSIC)
                pauseIntent.setPackage(this.packageName)
                Log.e("here", "here actiion play")
                builder.addAction(
                    R.drawable.ic_pause_small,
                    "Pause",
                    PendingIntent.getBroadcast(
                        this,
                        1,
                        pauseIntent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        else
                            PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                builder.setStyle(style)
            }

            // Priority only matters below Android O; from O on, the channel importance chosen
            // above applies.
            builder.setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentText(currentContent)
            largeImage?.let {
                builder.setLargeIcon(largeImage)
            }
        } else {
            val style = NotificationCompat.BigTextStyle().bigText(currentContent).setBigContentTitle(currentTitle)
            builder.setContentText(currentContent).setPriority(NotificationCompat.PRIORITY_HIGH).setStyle(style)
        }

        val notification = builder.build()
        // Only the media notification is stored, so building a reminder never replaces the object
        // that pause and resume edit.
        if (id == NOTIFICATION_DEFAULT_ID) {
            mNotification = notification
        }
        return notification
    }

    /**
     * Bound to the main looper, so both runnables run on the main thread, including the runs the
     * download worker posts.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // Checks every minute whether a reminder is due
    private val mMainRunnable = object : Runnable {
        override fun run() {
            val c: Calendar = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            for (reminder in gMyInfo.reminderList) {
                if (reminder.hour == hour && reminder.minute == minute) {
                    if (ActivityCompat.checkSelfPermission(
                            this@MainService,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        continue
                    }
                    mNotificationManager?.notify(NOTIFICATION_REMINDER_ID, getNotification(NOTIFICATION_REMINDER_ID))
                }
            }

            // Reposts itself whether or not a reminder matched; only onDestroy removes it.
            mHandler.postDelayed(this, 60_000)
        }
    }

    /**
     * Written on the main thread in onDestroy and read by mDownloadRunnable, which returns at once
     * once it is set.
     */
    private var mDestroyed = false

    // Downloads the first remote track that has no local copy yet
    private val mDownloadRunnable: Runnable = Runnable {
        if (mDestroyed) return@Runnable
        for (item in gMusicInfo.local_music) {
            if (item.audio.isNotEmpty() && item.localPath.isEmpty()) {
                downloadLocalMusic(item)
                break
            }
        }
    }

    private fun downloadLocalMusic(item: MusicInfo.DetailInfo) {
        // Each download gets its own single-thread executor, so the network and file work stay off
        // the main thread.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            var url = URL(item.audio)
            // The file is named after the track id, so a second download of the same id overwrites
            // it.
            val file = File(filesDir, "${item.id}.mp3")
            try {
                url.openConnection().apply {
                    connect()
                    inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8_192)
                            var len: Int
                            // read returns -1 at end of stream, which ends the copy; each pass
                            // writes exactly the len bytes just read.
                            while (run {
                                    len = input.read(buffer)
                                    len
                                } >= 0) {
                                output.write(buffer, 0, len)
                            }
                            // If the item is no longer in the list, the file stays on disk but no
                            // path is recorded.
                            val index = gMusicInfo.local_music.indexOf(item)
                            if (index >= 0 && index < gMusicInfo.local_music.size) {
                                gMusicInfo.local_music[index].localPath = file.absolutePath
                                // Saves the updated gMusicInfo under the key PAPER_MUSIC_INFO, so
                                // the localPath survives a restart and this track is not picked
                                // again.
                                paperWrite("PAPER_MUSIC_INFO", gMusicInfo)
                            }
                            // Posting to the main-thread handler from this worker thread hands the
                            // next pick back to the main thread.
                            mHandler.postDelayed(mDownloadRunnable, 5_000)

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // The track's localPath is still empty after a failure, so the next run picks the
                // same track and retries it.
                mHandler.postDelayed(mDownloadRunnable, 5_000)

            }

        }
        // The thread ends once the download above has run.
        executorService.shutdown()
    }
}
