/*
 * Groups verse lists per translation, plus affirmation and special lists, each entry a DetailInfo
 * pairing a reference with text and two counters.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class VerseInfo {
    class DetailInfo(var ref: String = "", var text: String = "") {
        /**
         * Both counters start at zero for every new entry.
         */
        var scrollCount = 0
        var swipeCount = 0
    }
    class CommonVerseInfo {
        var list : List<DetailInfo> = ArrayList()
    }
    class AffirmationInfo {
        var list : List<String> = ArrayList()
    }
    var special_active = false
    var affirmation : MutableList<DetailInfo> = ArrayList()
    var kjv : MutableList<DetailInfo> = ArrayList()
    var niv : MutableList<DetailInfo> = ArrayList()
    var webm : MutableList<DetailInfo> = ArrayList()
    var special : MutableList<DetailInfo> = ArrayList()
}
