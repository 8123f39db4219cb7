/*
 * Holds story rows as string maps under Sheet1, and a DetailInfo shape for one story with pages
 * and a read count.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class StoryInfo {
    var Sheet1 : List<Map<String, String>> = ArrayList()

    class DetailInfo {
        var title       : String            = ""
        var subtitle    : String            = ""
        var pages       : MutableList<String>   = ArrayList()
        var read        : Int               = 0
        // Marks the JVM field transient, so serializers that honour that modifier skip it.
        @Transient var backgroundImage : String = ""
    }
}
