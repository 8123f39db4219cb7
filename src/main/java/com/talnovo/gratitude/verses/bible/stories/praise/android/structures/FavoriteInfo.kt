/*
 * Stores one favourited verse: its bible, text and reference, all empty by default.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class FavoriteInfo(
    var bible:String = "",
    var text: String = "",
    var ref : String = ""
)
