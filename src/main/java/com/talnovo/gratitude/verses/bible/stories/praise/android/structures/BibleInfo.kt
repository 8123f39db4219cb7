/*
 * Nests Bible text three levels deep: each of the kjv, niv and web lists holds books, each book
 * holds chapters, and each chapter holds verses.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class BibleInfo {
    var kjv : MutableList<DetailInfo> = ArrayList()
    var niv : MutableList<DetailInfo> = ArrayList()
    var web : MutableList<DetailInfo> = ArrayList()

    class DetailInfo {
        var book: String = ""
        var chapters : MutableList<ChapterInfo> = ArrayList()
    }

    class ChapterInfo {
        /**
         * Chapter and verse numbers are kept as strings, not Int.
         */
        var chapter: String = ""
        var verses : MutableList<VerseInfo> = ArrayList()
    }

    class VerseInfo {
        var verse: String = ""
        var text : String = ""
    }
}
