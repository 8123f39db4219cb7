/*
 * Holds a user's profile, settings, reminders, favorites and subscription data in mutable fields
 * defaulting to empty strings, empty lists or null.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.structures

import com.google.firebase.Timestamp

class UserInfo {
    var uid = ""
    var name = ""
    var email = ""
    var curBible = "niv"
    var curMode = "vivid"
    var reminderList : MutableList<ReminderInfo> = ArrayList()
    var favoriteList : MutableList<FavoriteInfo> = ArrayList()

    var customerId: String = ""
    var subscriptionId = ""
    var subscriptionPlanId = ""
    var subscriptionStatus = ""
    /**
     * Unlike the strings, timestamps start null until assigned.
     */
    var createdAt: Timestamp? = null
    var subscribedAt: Timestamp? = null
    var subscriptionNextBillingAt: Timestamp? = null
    var lastLoginAt: Timestamp? = null
    var updatedAt: Timestamp? = null
    var deviceType = ""
}
