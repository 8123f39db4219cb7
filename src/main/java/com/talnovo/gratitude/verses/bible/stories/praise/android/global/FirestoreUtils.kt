/*
 * Keeps app-wide state on App in step with Firestore. Each App extension attaches a live snapshot
 * listener to one document or collection, and on every good snapshot it converts the data,
 * replaces or refills the matching global and passes it to paperWrite under a fixed key. Snapshots
 * that are null or arrive with an error are ignored, so the globals keep their last values. Each
 * function returns its ListenerRegistration, which the caller must hold to stop updates.
 * gMyInfo.uid must be set before getMyInfoTask or getJournalListTask runs, because both read it
 * once when building the reference.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import com.google.firebase.firestore.ListenerRegistration
import com.talnovo.gratitude.verses.bible.stories.praise.android.App
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.BackgroundImageInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.ConfigInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.JournalInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.MusicInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.UserInfo
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.VerseInfo

/**
 * Collection paths read by the listeners below; the three music names are also used as prefixes of
 * the ids built for music entries.
 */
const val COLLECTION_USER = "user"
const val COLLECTION_CONFIG = "000config"
const val COLLECTION_BACKGROUND_IMAGE = "background_image"
const val COLLECTION_VERSE = "verses"
const val COLLECTION_MUSIC_1 = "piano_flute_sound"
const val COLLECTION_MUSIC_2 = "relaxing_music"
const val COLLECTION_MUSIC_3 = "relaxing_sound_nature"
const val COLLECTION_JOURNALS = "journals"

const val DOC_000_CONFIG = "000config"
const val DOC_CONFIG = "ZUogreJKVdFi4jhVN0Ld"
const val DOC_BACKGROUND_IMAGE = "5dCgBzvt1fcEBNCcNlVE"

/**
 * Document ids inside the verses collection, matched by the when in getVerseListTask;
 * DOC_000_CONFIG is matched there too.
 */
const val DOC_SPECIAL = "special"
const val DOC_AFFIRMATION = "affirmation"
const val DOC_KJV = "kjv"
const val DOC_NIV = "niv"
const val DOC_WEBM = "webm"

fun App.getMyInfoTask(): ListenerRegistration {
    val docRef = mFirebaseFirestore
        .collection(COLLECTION_USER)
        .document(gMyInfo.uid)

    // Runs again on every change to the user document. A snapshot of a missing document converts
    // to null and is skipped, leaving gMyInfo as it was. mMyInfoListener runs only after the new
    // value is stored and written.
    return docRef.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            val userInfo: UserInfo? = snapshot.toObject(UserInfo::class.java)
            if (userInfo != null) {
                gMyInfo = userInfo
                paperWrite("PAPER_MY_INFO", gMyInfo)
                mMyInfoListener?.invoke()
            }
        }
    }
}

fun App.getConfigInfoTask(): ListenerRegistration {
    val docRef = mFirebaseFirestore
        .collection(COLLECTION_CONFIG)
        .document(DOC_CONFIG)

    return docRef.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            // A conversion failure, such as a field whose type does not match ConfigInfo, is
            // caught and printed, so gConfigInfo keeps its previous value.
            try {
                val configInfo: ConfigInfo? = snapshot.toObject(ConfigInfo::class.java)
                if (configInfo != null) {
                    gConfigInfo = configInfo
                    paperWrite("PAPER_CONFIG_INFO", gConfigInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun App.getBackgroundInfoTask(): ListenerRegistration {
    val docRef = mFirebaseFirestore
        .collection(COLLECTION_BACKGROUND_IMAGE)
        .document(DOC_BACKGROUND_IMAGE)

    return docRef.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            // As with the config listener, a document that fails to convert leaves
            // gBackgroundImageInfo unchanged.
            try {
                val bgInfo: BackgroundImageInfo? = snapshot.toObject(BackgroundImageInfo::class.java)
                if (bgInfo != null) {
                    gBackgroundImageInfo = bgInfo
                    paperWrite("PAPER_BACKGROUND_IMAGE_INFO", gBackgroundImageInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun App.getVerseListTask(): ListenerRegistration {
    val query = mFirebaseFirestore
        .collection(COLLECTION_VERSE)

    return query.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            // Each document is handled in its own try, so one that fails to convert does not stop
            // the rest. Ids not listed in the when are ignored. A category whose document is
            // absent from the snapshot keeps its earlier list, because lists are cleared only when
            // their document is present.
            for (docSnapshot in snapshot.documents) {
                try {
                    when (docSnapshot.id) {
                        DOC_SPECIAL -> {
                            val verseInfo: VerseInfo.CommonVerseInfo? = docSnapshot.toObject(VerseInfo.CommonVerseInfo::class.java)
                            if (verseInfo != null) {
                                gVerseInfo.special.clear()
                                gVerseInfo.special.addAll(verseInfo.list)
                            }
                        }
                        DOC_AFFIRMATION -> {
                            val verseInfo: VerseInfo.AffirmationInfo? = docSnapshot.toObject(VerseInfo.AffirmationInfo::class.java)
                            if (verseInfo != null) {
                                gVerseInfo.affirmation.clear()
                                for (line in verseInfo.list) {
                                    // Text before the separator becomes the second argument and
                                    // text after it the first: "A :: B" gives DetailInfo("B",
                                    // "A"). A line without the separator gives DetailInfo("",
                                    // line).
                                    if (line.contains(" :: ")) {
                                        val list = line.split(" :: ")
                                        if (list.size > 1) {
                                            gVerseInfo.affirmation.add(
                                                VerseInfo.DetailInfo(
                                                    list[1],
                                                    list[0]
                                                )
                                            )
                                        }
                                    } else {
                                        gVerseInfo.affirmation.add(
                                            VerseInfo.DetailInfo(
                                                "",
                                                line
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        DOC_000_CONFIG -> {
                            // A missing special_active field counts as false.
                            gVerseInfo.special_active = docSnapshot.getBoolean("special_active") ?: false
                        }
                        DOC_KJV -> {
                            val verseInfo: VerseInfo.CommonVerseInfo? = docSnapshot.toObject(VerseInfo.CommonVerseInfo::class.java)
                            if (verseInfo != null) {
                                gVerseInfo.kjv.clear()
                                gVerseInfo.kjv.addAll(verseInfo.list)
                            }
                        }
                        DOC_NIV -> {
                            val verseInfo: VerseInfo.CommonVerseInfo? = docSnapshot.toObject(VerseInfo.CommonVerseInfo::class.java)
                            if (verseInfo != null) {
                                gVerseInfo.niv.clear()
                                gVerseInfo.niv.addAll(verseInfo.list)
                            }
                        }
                        DOC_WEBM -> {
                            val verseInfo: VerseInfo.CommonVerseInfo? = docSnapshot.toObject(VerseInfo.CommonVerseInfo::class.java)
                            if (verseInfo != null) {
                                gVerseInfo.webm.clear()
                                gVerseInfo.webm.addAll(verseInfo.list)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Written and announced once per snapshot, after every document has been handled, even
            // if some of them failed.
            paperWrite("PAPER_VERSE_INFO", gVerseInfo)
            mVerseListener?.invoke()
        }
    }
}

fun App.getMusicListTask1(): ListenerRegistration {
    val query = mFirebaseFirestore
        .collection(COLLECTION_MUSIC_1)

    return query.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            // Cleared before the loop, so a document that fails to convert is dropped instead of
            // surviving from the previous snapshot.
            gMusicInfo.piano_flute_sound.clear()
            for (docSnapshot in snapshot.documents) {
                try {
                    val musicInfo: MusicInfo.DetailInfo? = docSnapshot.toObject(MusicInfo.DetailInfo::class.java)
                    if (musicInfo != null) {
                        // Prefixes the collection name to the per-collection id, so a
                        // piano_flute_sound_id of 7 yields "piano_flute_sound_7" and ids from the
                        // three music lists stay distinct.
                        musicInfo.id = "${COLLECTION_MUSIC_1}_${musicInfo.piano_flute_sound_id}"
                        gMusicInfo.piano_flute_sound.add(musicInfo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // All three music listeners write the whole gMusicInfo under the same key, so each
            // write also carries the current contents of the other two lists.
            paperWrite("PAPER_MUSIC_INFO", gMusicInfo)
        }
    }
}

fun App.getMusicListTask2(): ListenerRegistration {
    val query = mFirebaseFirestore
        .collection(COLLECTION_MUSIC_2)

    return query.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            gMusicInfo.relaxing_music.clear()
            for (docSnapshot in snapshot.documents) {
                try {
                    val musicInfo: MusicInfo.DetailInfo? = docSnapshot.toObject(MusicInfo.DetailInfo::class.java)
                    if (musicInfo != null) {
                        musicInfo.id = "${COLLECTION_MUSIC_2}_${musicInfo.relaxing_music_id}"
                        gMusicInfo.relaxing_music.add(musicInfo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            paperWrite("PAPER_MUSIC_INFO", gMusicInfo)
        }
    }
}

fun App.getMusicListTask3(): ListenerRegistration {
    val query = mFirebaseFirestore
        .collection(COLLECTION_MUSIC_3)

    return query.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            gMusicInfo.relaxing_sound_nature.clear()
            for (docSnapshot in snapshot.documents) {
                try {
                    val musicInfo: MusicInfo.DetailInfo? = docSnapshot.toObject(MusicInfo.DetailInfo::class.java)
                    if (musicInfo != null) {
                        musicInfo.id = "${COLLECTION_MUSIC_3}_${musicInfo.relaxing_sound_nature_id}"
                        gMusicInfo.relaxing_sound_nature.add(musicInfo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            paperWrite("PAPER_MUSIC_INFO", gMusicInfo)
        }
    }
}

fun App.getJournalListTask(): ListenerRegistration {
    // Only journals whose user_id equals the uid read at call time are matched, in ascending
    // created order, and gJournalList is rebuilt in that order on each snapshot.
    val query = mFirebaseFirestore
        .collection(COLLECTION_JOURNALS)
        .whereEqualTo("user_id", gMyInfo.uid)
        .orderBy("created")

    return query.addSnapshotListener { snapshot, e ->
        if (snapshot != null && e == null) {
            gJournalList.clear()
            for (docSnapshot in snapshot.documents) {
                try {
                    val journalInfo: JournalInfo? = docSnapshot.toObject(JournalInfo::class.java)
                    if (journalInfo != null) {
                        // Copies the Firestore document id into journal_id, so each entry carries
                        // the id of the document it came from.
                        journalInfo.journal_id = docSnapshot.id
                        gJournalList.add(journalInfo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            paperWrite("PAPER_JOURNAL_LIST", gJournalList)
        }
    }
}
