/*
 * Describes one quiz question; correct_answer starts at -1, which is no index in answers.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class QuizInfo {
    var id : String = ""
    var category : String = ""
    var question : String = ""
    var answers : MutableList<String> = ArrayList()
    var correct_answer : Int = -1
}
