/*
 * Groups audio tracks into five lists, local music and four categories, which all share one
 * DetailInfo shape with ids, text, media and a free flag.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class MusicInfo {
    var local_music : MutableList<DetailInfo> = ArrayList()
    var relaxing_music : MutableList<DetailInfo> = ArrayList()
    var relaxing_sound_nature : MutableList<DetailInfo> = ArrayList()
    var piano_flute_sound : MutableList<DetailInfo> = ArrayList()
    var meditation : MutableList<DetailInfo> = ArrayList()

    class DetailInfo {
        var id : String = ""
        var relaxing_music_id : String = ""
        var relaxing_sound_nature_id : String = ""
        var piano_flute_sound_id : String = ""
        var meditation_id : String = ""
        var title : String = ""
        var desc : String = ""
        var author : String = ""
        var audio : String = ""
        var image : String = ""
        // Defaults to false, so a track counts as not free unless set.
        var free : Boolean = false
        // Empty by default and kept apart from the audio field.
        var localPath: String = ""
    }
}
