/*
 * A reminder time as hour and minute, both 0 by default, which also yields a no-argument
 * constructor.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class ReminderInfo(var hour : Int = 0, var minute : Int = 0)
