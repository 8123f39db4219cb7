/*
 * Holds one journal entry: Firebase timestamps, ids, a quote, an emotional state and two free-text
 * answers.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

import com.google.firebase.Timestamp

class JournalInfo {
    /**
     * Stays null until a timestamp is assigned.
     */
    var created : Timestamp? = null
    var updated : Timestamp? = null
    var journal_id : String = ""
    var user_id : String = ""
    var quote : String = ""
    var emotional_state : Int = 4
    var textPracticingGratitude : String = ""
    var textReflectionsPresentMoment : String = ""
}
