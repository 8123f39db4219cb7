package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BackgroundImageInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BibleInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.ConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.JournalInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.QuizInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.StoryInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.UserInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.VerseInfo

// App-wide state shared by the screens; App.loadSavedData fills it from Paper at start.
var gMyInfo = UserInfo()
var gConfigInfo = ConfigInfo()
var gMusicInfo = MusicInfo()
var gBackgroundImageInfo = BackgroundImageInfo()
var gVerseInfo = VerseInfo()
var gStoryList: ArrayList<StoryInfo.DetailInfo> = ArrayList()
var gBookList: ArrayList<String> = ArrayList()
var gBibleInfo = BibleInfo()
var gQuizList: List<QuizInfo> = ArrayList()
var gJournalList: ArrayList<JournalInfo> = ArrayList()

// The track now chosen; an empty id means none.
var gCurMusic = MusicInfo.DetailInfo()

// Set once the subscription prompt has been shown in this run.
var gSubscriptionPrompt = false
