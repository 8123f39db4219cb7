/*
 * Runs a two-tab journal screen. The add tab edits one entry: its mood, two text fields, a quote,
 * and photo, audio and video files kept in filesDir under a name built from the entry's date. The
 * past tab filters the shared gJournalList by day, week or month around mCalendarDay, fills the
 * JournalAdapter list and plots moods on a line chart. Both tabs share mJournalId and
 * mJournalInfo. The tab listener drives everything: choosing tab 0 runs refreshAdd and tab 1 runs
 * refreshPast. Saving and deleting go through callFunctionTask and then switch tabs or redraw the
 * past list.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.DashPathEffect
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.view.Menu
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder
import cafe.adriel.androidaudiorecorder.model.AudioChannel
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate
import cafe.adriel.androidaudiorecorder.model.AudioSource
import com.github.drjacky.imagepicker.ImagePicker
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.JournalAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityJournalBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments.MyCalendarDialogFragment
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogfragments.SelectMonthDialogFragment
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.callFunctionTask
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.copyFile
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getDateFromTimestamp
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getDateString
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getFirstWeekday
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getLastWeekday
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.getPathFromUri
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gJournalList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gVerseInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.isSubscribed
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_ERROR
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_INFO
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TOASTY_SUCCESS
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.FUNC_SET_JOURNAL_INFO
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MMMM_YYYY
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MMM_DD
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MMM_D_YYYY
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.YYYY_MM
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.YYYY_MM_DD
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.JournalInfo
import java.io.File
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random
import org.threeten.bp.format.DateTimeFormatter
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService

/*
Journal Page
 */
class JournalActivity : BaseActivity<ActivityJournalBinding>({ ActivityJournalBinding.inflate(it) }) {

    // Only REQUEST_AUDIO is matched in onActivityResult. The other two codes only make
    // checkPermissions pick the camera permission set instead of the microphone one. The calendar
    // constants serve both as the mode key and as the text shown in txtCalendarType and in the
    // popup menu.
    companion object {
        const val REQUEST_PHOTO = 101
        const val REQUEST_AUDIO = 102
        const val REQUEST_VIDEO = 103

        const val CALENDAR_MONTH = "Month"
        const val CALENDAR_WEEK = "Week"
        const val CALENDAR_DAY = "Day"
    }

    // Assigned in initView before the first tab switch, because refreshPast calls setList on it.
    private lateinit var mAdapter: JournalAdapter
    // Empty means the add tab shows today's entry or a new one. A non-empty value comes from the
    // edit action and picks that entry by id. Selecting the past tab clears it again.
    private var mJournalId = ""
    // This may be an element of gJournalList itself, since assigning it copies only the reference.
    // Mood and text changes made here therefore also change that list element before any save.
    private var mJournalInfo = JournalInfo()

    private var mCalendarType = CALENDAR_WEEK
    // Anchor date for the past tab. The calendar dialogs replace it, and it stays set across tab
    // switches.
    var mCalendarDay = CalendarDay.today()

    // On RESULT_OK, copies the picked image to filesDir under the entry's date name with a .jpg
    // extension, replacing any earlier photo for that date. If no path can be taken from the
    // returned Uri, it does nothing. refreshAdd then re-tints the photo button.
    private val mImagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK) {
            val fileUri = it.data?.data
            val filePath = fileUri?.path ?: ""

            if (filePath.isEmpty()) {
                return@registerForActivityResult
            }

            // The file name depends only on the date, so every entry with the same creation day
            // resolves to the same .jpg file.
            val destPath = generateFile("jpg").absolutePath
            copyFile(filePath, destPath)
            refreshAdd()
        }
    }

    // A missing Uri shows an error toast. A Uri whose path cannot be resolved returns without any
    // message. Otherwise the video is copied to the date-named .mp4 file.
    private val mVideoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK) {
            val srcUri = it.data?.data
            if (srcUri == null) {
                showToasty(R.string.alert_unknown_error)
            }
            else {
                val srcPath = getPathFromUri(this, srcUri)
                if (srcPath.isNullOrEmpty()) {
                    return@registerForActivityResult
                }

                val destPath = generateFile("mp4").absolutePath

                copyFile(srcPath, destPath)
                refreshAdd()
            }

        }
    }

    override fun initView() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 is the past tab. Position 0, or a null tab, selects the add tab.
                selectTab(tab?.position == 1)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // Mood indices 0 to 4 match layoutMood1 to layoutMood5 and the y values 0 to 4 on the line
        // chart.
        mBinding.layoutMood1.setOnClickListener { selectMood(0) }
        mBinding.layoutMood2.setOnClickListener { selectMood(1) }
        mBinding.layoutMood3.setOnClickListener { selectMood(2) }
        mBinding.layoutMood4.setOnClickListener { selectMood(3) }
        mBinding.layoutMood5.setOnClickListener { selectMood(4) }
        // Each media action runs only after every requested permission has been granted.
        mBinding.btnPhoto.setOnClickListener { checkPermissions(REQUEST_PHOTO) { openImagePicker() } }
        mBinding.btnAudio.setOnClickListener { checkPermissions(REQUEST_AUDIO) { openRecorderActivity() } }
        mBinding.btnVideo.setOnClickListener { checkPermissions(REQUEST_VIDEO) { openVideoPicker() } }
        mBinding.btnSave.setOnClickListener { setJournalInfoTask() }

        // Month mode opens a year and month picker, and its result becomes day 1 of that month.
        // Other modes open a calendar that marks every day that has an entry.
        mBinding.txtDate.setOnClickListener {
            if (mCalendarType == CALENDAR_MONTH) {
                val fragment = SelectMonthDialogFragment(mCalendarDay.year, mCalendarDay.month) { year, month ->
                    mCalendarDay = CalendarDay.from(year, month, 1)
                    refreshPast()
                }
                fragment.show(supportFragmentManager, fragment.tag)
            }
            else {
                // Using a set means several entries on the same day mark that day once.
                val dayList = HashSet<CalendarDay>()
                gJournalList.forEach {
                    if (it.created == null)
                        return@forEach

                    val cal = Calendar.getInstance()
                    cal.time = it.created!!.toDate()
                    // Calendar.MONTH counts from 0 and CalendarDay.from takes months from 1, so an
                    // entry on 5 March gives MONTH 2 and becomes from(year, 3, 5).
                    val day = CalendarDay.from(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE))
                    dayList.add(day)
                }

                // The third argument is true only in week mode.
                val fragment = MyCalendarDialogFragment(mCalendarDay, dayList, mCalendarType == CALENDAR_WEEK) {
                    mCalendarDay = it
                    refreshPast()
                }
                fragment.show(supportFragmentManager, fragment.tag)
            }
        }

        mBinding.layoutCalendarType.setOnClickListener { view -> showDateTypePopup(view) }

        // Selecting tab 0 fires onTabSelected and so refreshAdd. If tab 0 is already selected, the
        // reselect callback does nothing.
        mBinding.cardAdd.setOnClickListener {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
        }

        mAdapter = JournalAdapter { action, id ->
            when (action) {
                // ACTION_EDIT requires a subscription. ACTION_DELETE asks for confirmation first.
                JournalAdapter.ACTION_EDIT -> {

                    if (!isSubscribed()) {
                        gotoActivity(SubscriptionActivity::class.java)
                        return@JournalAdapter
                    }

                    // The id must be set before switching tabs, because the switch runs
                    // refreshAdd, which looks the entry up by this id.
                    mJournalId = id
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
                }
                JournalAdapter.ACTION_DELETE -> {
                    val dialog = ConfirmDialog(
                        R.string.confirm_delete
                    ) {
                        deleteJournalInfoTask(id)
                    }

                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }
        }

        // Dividers are drawn with HORIZONTAL orientation.
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
        mBinding.recyclerView.adapter = mAdapter

        // The chart is styled once, before the first selectTab call shows anything.
        initLineChart()
        selectTab(false)
    }

    // Styles the mood chart. The y axis is fixed from 0 to 4, one step per mood index. Its
    // formatter turns 1 to 4 into mood_2 to mood_5, and 0 or any other value into mood_1.
    private fun initLineChart() {
        mBinding.lineChart.axisLeft.setDrawGridLines(false)

        mBinding.lineChart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        mBinding.lineChart.axisRight.isEnabled = false
        mBinding.lineChart.legend.isEnabled = false
        mBinding.lineChart.description.isEnabled = false
        // The chart is animated along x over 1000 ms.
        mBinding.lineChart.animateX(1000, Easing.EaseInSine)

        mBinding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // An angle of 300 degrees tilts the date labels by 60 degrees below the horizontal.
        mBinding.lineChart.xAxis.labelRotationAngle = 300f

        mBinding.lineChart.xAxis.textColor = ContextCompat.getColor(this, R.color.white_color)
        mBinding.lineChart.axisLeft.textColor = ContextCompat.getColor(this, R.color.white_color)
        // Forcing exactly 5 evenly spaced labels between 0 and 4 places them on 0, 1, 2, 3 and 4,
        // so each one maps to a whole mood.
        mBinding.lineChart.axisLeft.setLabelCount(5, true)
        mBinding.lineChart.axisLeft.axisMinimum = 0f
        mBinding.lineChart.axisLeft.axisMaximum = 4f
        mBinding.lineChart.axisLeft.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                return when(value.toInt()) {
                    1 -> getString(R.string.mood_2)
                    2 -> getString(R.string.mood_3)
                    3 -> getString(R.string.mood_4)
                    4 -> getString(R.string.mood_5)
                    else -> getString(R.string.mood_1)
                }
            }
        }
    }

    // Swaps the add and past layouts and cross-fades their background images, fading in over 2000
    // ms and out over 500 ms. fillAfter keeps each final alpha after the animation ends. The posts
    // run the changes on the view's message queue.
    private fun selectTab(isPast: Boolean) {
        val imgFadeIn: AlphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 2000
            fillAfter = true
        }

        val imgFadeOut: AlphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 500
            fillAfter = true
        }

        if (isPast) {
            mBinding.layoutAdd.visibility = View.GONE
            mBinding.layoutPast.visibility = View.VISIBLE

            mBinding.imgAddBackground.post {
                mBinding.imgAddBackground.visibility = View.INVISIBLE
                mBinding.imgAddBackground.startAnimation(imgFadeOut)
            }

            mBinding.imgPastBackground.post {
                mBinding.imgPastBackground.visibility = View.VISIBLE
                mBinding.imgPastBackground.startAnimation(imgFadeIn)
            }

            // Clearing the id here means that returning to the add tab shows today's entry instead
            // of the last one edited.
            mJournalId = ""
            refreshPast()
        }
        else {
            mBinding.layoutAdd.visibility = View.VISIBLE
            mBinding.layoutPast.visibility = View.GONE

            mBinding.imgAddBackground.post {
                mBinding.imgAddBackground.visibility = View.VISIBLE
                mBinding.imgAddBackground.startAnimation(imgFadeIn)
            }

            // The fade-out is skipped when the past background is not currently visible.
            if (mBinding.imgPastBackground.isVisible) {
                mBinding.imgPastBackground.post {
                    mBinding.imgPastBackground.visibility = View.INVISIBLE
                    mBinding.imgPastBackground.startAnimation(imgFadeOut)
                }
            }

            refreshAdd()
        }
    }

    // Refresh when in Add Page (Add new, Modify)
    private fun refreshAdd() {
        // Today's date string is compared with each entry's created date below.
        val todayString = getDateString()

        // When several entries match, the last one in gJournalList wins. When none match, an
        // unsaved entry is kept, while a saved one left from an edit gives way to a new entry.
        if (mJournalId.isEmpty() && mJournalInfo.journal_id.isNotEmpty()) mJournalInfo = JournalInfo()
        // With no id, it matches entries created today. With an id, it matches by journal_id.
        gJournalList.forEach {
            if (mJournalId.isEmpty()) {
                if (todayString == getDateFromTimestamp(it.created)) {
                    mJournalInfo = it
                }
            } else if (it.journal_id == mJournalId) {
                mJournalInfo = it
            }
        }

        // A new entry gets a random affirmation whose ref is empty. nextInt excludes its upper
        // bound, so with 3 candidates the index is 0, 1 or 2. With no candidates, the quote is
        // left unchanged.
        if (mJournalInfo.journal_id.isEmpty()) {
            val verseList = gVerseInfo.affirmation.filter { it.ref.isEmpty() }
            if (verseList.isNotEmpty())
                mJournalInfo.quote = verseList[Random.nextInt(0, verseList.size)].text
        }

        mBinding.txtVerseText.text = mJournalInfo.quote
        // Besides updating the mood alphas, this writes the same value back into emotional_state.
        selectMood(mJournalInfo.emotional_state)
        mBinding.editPresent.setText(mJournalInfo.textReflectionsPresentMoment)
        mBinding.editGratitude.setText(mJournalInfo.textPracticingGratitude)

        // Each media button turns purple when a readable file with the entry's date name and that
        // extension exists in filesDir, and white otherwise.
        mBinding.btnPhoto.imageTintList = ContextCompat.getColorStateList(
            this,
            if (checkFile("jpg")) R.color.purple_color else R.color.white_color
        )

        mBinding.btnAudio.imageTintList = ContextCompat.getColorStateList(
            this,
            if (checkFile("wav")) R.color.purple_color else R.color.white_color
        )

        mBinding.btnVideo.imageTintList = ContextCompat.getColorStateList(
            this,
            if (checkFile("mp4")) R.color.purple_color else R.color.white_color
        )
    }

    // Collects the entries for the current mode and anchor date, sets the header and chart, and
    // then shows either the list or the no-data layout.
    fun refreshPast() {
        mBinding.txtCalendarType.text = mCalendarType

        val journalList = ArrayList<JournalInfo>()

        when(mCalendarType) {
            CALENDAR_DAY -> {
                // Day mode compares the anchor date, formatted as YYYY_MM_DD, with each entry's
                // date from getDateFromTimestamp. The chart is hidden in this mode.
                val strDate = mCalendarDay.date.format(DateTimeFormatter.ofPattern(YYYY_MM_DD))
                gJournalList.forEach {
                    val journalDate = getDateFromTimestamp(it.created)
                    if (strDate == journalDate) {
                        journalList.add(it)
                    }
                }

                mBinding.txtDate.text = mCalendarDay.date.format(DateTimeFormatter.ofPattern(MMM_D_YYYY))
                mBinding.lineChart.visibility = View.GONE
            }

            CALENDAR_WEEK -> {
                // Week mode compares times in milliseconds between the week's first and last day,
                // inclusive at both ends. Entries with no created time are skipped.
                val firstDay = getFirstWeekday(mCalendarDay)
                val lastDay = getLastWeekday(mCalendarDay)

                gJournalList.forEach {
                    if (it.created == null)
                        return@forEach

                    val journalDate = it.created!!.toDate()

                    if (journalDate.getTime() >= firstDay.time.time && journalDate.getTime() <= lastDay.time.time) {
                        journalList.add(it)
                    }

                }

                // The header becomes "first - last", with both dates formatted as MMM_DD.
                mBinding.txtDate.text = String.format(
                    Locale.ENGLISH,
                    "%s - %s",
                    getDateString(firstDay.time, MMM_DD),
                    getDateString(lastDay.time, MMM_DD)
                )

                refreshLineChart(journalList)
            }

            CALENDAR_MONTH -> {
                // Month mode keeps the entries whose created date, formatted as YYYY_MM, equals
                // the anchor's.
                val strDate = mCalendarDay.date.format(DateTimeFormatter.ofPattern(YYYY_MM))
                gJournalList.forEach {
                    val journalDate = getDateFromTimestamp(it.created, YYYY_MM)
                    if (strDate == journalDate) {
                        journalList.add(it)
                    }
                }

                mBinding.txtDate.text = mCalendarDay.date.format(DateTimeFormatter.ofPattern(MMMM_YYYY))
                refreshLineChart(journalList)
            }

        }

        // When nothing matches, only visibility changes. The adapter keeps its previous list while
        // it is hidden.
        if (journalList.isEmpty()) {
            mBinding.layoutNoData.visibility = View.VISIBLE
            mBinding.layoutHaveData.visibility = View.GONE
        }
        else {
            mBinding.layoutNoData.visibility = View.GONE
            mBinding.layoutHaveData.visibility = View.VISIBLE

            mAdapter.setList(journalList)
        }
    }

    // The x value of each point is its position in journalList, not its date. For example, entries
    // on the 2nd and the 9th plot at x 0 and x 1, with their moods as y, and are labelled by date
    // through xAxisList.
    private fun refreshLineChart(journalList: List<JournalInfo>) {
        mBinding.lineChart.visibility = View.VISIBLE

        val xAxisList = ArrayList<String>()
        val values = ArrayList<Entry>()
        for (i in journalList.indices) {
            xAxisList.add(getDateFromTimestamp(journalList[i].created, MMM_DD))
            values.add(Entry(i.toFloat(), journalList[i].emotional_state.toFloat()))
        }

        mBinding.lineChart.xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                val index = value.toInt()
                // The chart can ask for labels outside the data range, and such indexes get an
                // empty label.
                return if (index >= 0 && index < xAxisList.size) {
                    xAxisList[index]
                }
                else ""
            }
        }

        // The empty label is never seen, because initLineChart disables the legend.
        val lineDataSet = LineDataSet(values, "")
        lineDataSet.color = ContextCompat.getColor(this, R.color.white_color)
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.purple_color))
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 5f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawCircles(true)
        lineDataSet.valueTextSize = 9f
        lineDataSet.setDrawFilled(true)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        lineDataSet.formSize = 15f
        lineDataSet.fillColor = ContextCompat.getColor(this, R.color.purple_mask_color)
        lineDataSet.setDrawValues(false)

        val lineData = LineData(lineDataSet)
        mBinding.lineChart.data = lineData
        // invalidate makes the chart redraw with the new data.
        mBinding.lineChart.invalidate()
    }

    // Mood Select
    private fun selectMood(mood: Int) {
        mBinding.layoutMood1.alpha = if (mood == 0) 1f else 0.5f
        mBinding.layoutMood2.alpha = if (mood == 1) 1f else 0.5f
        mBinding.layoutMood3.alpha = if (mood == 2) 1f else 0.5f
        mBinding.layoutMood4.alpha = if (mood == 3) 1f else 0.5f
        mBinding.layoutMood5.alpha = if (mood == 4) 1f else 0.5f
        mJournalInfo.emotional_state = mood
    }

    // A new entry with no created time uses today's date string. An existing entry uses its
    // creation date, so the audio, photo and video of one day share the same base name.
    private fun generateFile(extension: String): File {
        val myMediaFileName = if(mJournalInfo.created == null) {
            getDateString()
        }
        else {
            getDateFromTimestamp(mJournalInfo.created)
        }

        return File(filesDir, "$myMediaFileName.$extension")
    }

    private fun checkFile(extension: String): Boolean {
        val mediaFile = generateFile(extension)
        return mediaFile.exists() && mediaFile.canRead()
    }

    // Opens the library's source dialog with free-form cropping and a result of at most 1080 by
    // 1080. The resulting intent is handed to the image launcher.
    fun openImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1080, 1080)
            .createIntentFromDialog {
                mImagePickerLauncher.launch(it)
            }
    }

    // Builds a chooser from a video capture intent and one explicit GET_CONTENT intent per gallery
    // app. The last intent becomes the chooser's main target, and the rest are passed as initial
    // intents. For example, capture plus two gallery apps gives three intents: the second gallery
    // app is the main target, and capture and the first gallery app are the extras. With none, a
    // blank Intent is used.
    fun openVideoPicker() {
        val cameraIntents: MutableList<Intent> = ArrayList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val method: Method = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                method.invoke(null)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A quality value of 1 asks the capture app for high quality.
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        captureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)


        // The capture option is offered only when some app can handle it.
        if (captureIntent.resolveActivity(packageManager) != null) {
            cameraIntents.add(captureIntent)
        }

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "video/*"
        }
        val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            cameraIntents.add(intent)
        }

        val chooserIntent: Intent = if (cameraIntents.isEmpty()) {
            Intent()
        }
        else {
            val lastIntent = cameraIntents[cameraIntents.size - 1]
            cameraIntents.removeAt(cameraIntents.size - 1)
            lastIntent
        }

        val resultIntent = Intent.createChooser(chooserIntent, getString(R.string.select_source))

        resultIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
        mVideoPickerLauncher.launch(resultIntent)
    }

    // Records into the same date-named .wav file that checkFile looks for. The library returns its
    // result to onActivityResult under REQUEST_AUDIO.
    fun openRecorderActivity() {
        val mediaFile = generateFile("wav")
        val color = ContextCompat.getColor(this, R.color.purple_color)

        AndroidAudioRecorder.with(this)
            .setFilePath(mediaFile.absolutePath)
            .setColor(color)
            .setRequestCode(REQUEST_AUDIO)
            .setSource(AudioSource.MIC)
            .setChannel(AudioChannel.STEREO)
            .setSampleRate(AudioSampleRate.HZ_48000)
            .setAutoStart(false)
            .setKeepDisplayOn(true)
            .record()

        // Music is paused while recording, and the matching resume broadcast is sent on RESULT_OK
        // or RESULT_CANCELED in onActivityResult.
        sendBroadcast(Intent(MainService.ACTION_PAUSE_MUSIC).setPackage(packageName))
    }

    // Audio asks for storage and microphone access. Photo and video ask for storage and camera
    // access.
    private fun checkPermissions(requestCode: Int, onGranted: () -> Unit) {
        val permissions =
            if (requestCode == REQUEST_AUDIO)
                listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            else
                listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )

        Dexter.withContext(this).withPermissions(permissions).withListener(
            object: MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // onGranted runs only when every permission is granted. The error toast shows
                    // only on a permanent denial, so a plain denial passes silently.
                    if (report?.areAllPermissionsGranted() == true) {
                        onGranted()
                    }

                    if (report?.isAnyPermissionPermanentlyDenied() == true)
                        this@JournalActivity.showToasty(R.string.alert_permission_is_not_allowed, TOASTY_ERROR)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The request goes ahead without showing any rationale.
                    token?.continuePermissionRequest()
                }
            }
        ).onSameThread().check()
    }

    // Each menu item id is the index of its label in items, which lets the click handler map the
    // id straight back to a mode.
    private fun showDateTypePopup(view: View) {
        val items = arrayOf(CALENDAR_MONTH, CALENDAR_WEEK, CALENDAR_DAY)
        val popupMenu = PopupMenu(this, view)
        for (i in items.indices) {
            popupMenu.menu.add(Menu.NONE, i, i, items[i])
        }
        popupMenu.setOnMenuItemClickListener {
            mCalendarType = items[it.itemId]
            refreshPast()
            false
        }

        popupMenu.show()
    }

    // Finishing here is all this activity does for BaseActivity's finish hook.
    override fun activityFinish() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Photo and video results arrive through their launchers, so only the recorder's request
        // code is handled here.
        when (requestCode) {
            REQUEST_AUDIO -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // This pairs with the pause broadcast sent in openRecorderActivity, as
                        // does the one on cancel. refreshAdd then re-tints the audio button.
                        sendBroadcast(Intent(MainService.ACTION_RESUME_MUSIC).setPackage(packageName))
                        refreshAdd()
                    }
                    RESULT_CANCELED -> {
                        sendBroadcast(Intent(MainService.ACTION_RESUME_MUSIC).setPackage(packageName))
                        showToasty(R.string.alert_cancelled_by_user, TOASTY_INFO)
                    }
                }
            }
        }
    }

    // Validates the fields in order and stops at the first empty one, so only one error shows at a
    // time. The texts are then written into mJournalInfo and the whole object is sent. On success
    // the past tab is selected, which refreshes it. On failure nothing happens here.
    private fun setJournalInfoTask() {
        val strPresent = mBinding.editPresent.text.toString()
        if (strPresent.isEmpty()) {
            mBinding.editPresent.error = getString(R.string.required_field)
            return
        }

        val strGratitude = mBinding.editGratitude.text.toString()
        if (strGratitude.isEmpty()) {
            mBinding.editGratitude.error = getString(R.string.required_field)
            return
        }

        mJournalInfo.textReflectionsPresentMoment = strPresent
        mJournalInfo.textPracticingGratitude = strGratitude

        callFunctionTask(FUNC_SET_JOURNAL_INFO, mJournalInfo) { success, _ ->
            if (success) {
                showToasty(R.string.alert_saved_successfully, TOASTY_SUCCESS)
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1))
            }
        }
    }

    // Sends only the id with isDelete set to true, through the same function used for saving. On
    // success the first entry with that id is removed from gJournalList.
    fun deleteJournalInfoTask(journalId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["journal_id"] = journalId
        params["isDelete"] = true

        callFunctionTask(FUNC_SET_JOURNAL_INFO, params) { success, _ ->
            if (success) {
                val pos = gJournalList.indexOfFirst {
                    it.journal_id == journalId
                }

                // indexOfFirst returns -1 when the id is not found, so nothing is removed in that
                // case.
                if (pos >= 0 && pos < gJournalList.size) {
                    gJournalList.removeAt(pos)
                }
                // The journals listener may have removed it already; the list is redrawn either way.
                refreshPast()

                showToasty(R.string.alert_deleted_successfully, TOASTY_SUCCESS)
            }
        }
    }

}
