/*
 * Carries app settings: a display title and an integer order for each of four music categories,
 * plus greeting template strings.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

class ConfigInfo {
    var category_title = MusicTitleInfo()
    var category_order = MusicOrderInfo()
    /**
     * Typed as a read-only List, so it is replaced whole rather than added to.
     */
    var greetingTemplates : List<String> = ArrayList()

    class MusicTitleInfo {
        var relaxing_music : String = ""
        var relaxing_sound_nature : String = ""
        var piano_flute_sound : String = ""
        var meditation : String = ""
    }

    class MusicOrderInfo {
        var relaxing_music : Int = 0
        var relaxing_sound_nature : Int = 0
        var piano_flute_sound : Int = 0
        var meditation : Int = 0
    }
}
