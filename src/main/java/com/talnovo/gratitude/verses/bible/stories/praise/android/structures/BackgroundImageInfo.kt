/*
 * Holds lists of background images, active and special, each entry a name with a path, plus the
 * current background as a string.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class BackgroundImageInfo {
    var active : MutableList<DetailInfo> = ArrayList()
    var special : MutableList<DetailInfo> = ArrayList()
    var current_background : String = ""

    class DetailInfo {
        var name: String = ""
        var path: String = ""
    }
}
