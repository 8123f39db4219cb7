/*
 * Holds the style codes read by showToasty, the keys for intent extras, and the terms and privacy
 * page addresses.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.global

// Toasty Types
const val TOASTY_NORMAL = 1
/**
 * showToasty has no explicit branch for this code; it reaches the info style through the else
 * branch, like any unknown value.
 */
const val TOASTY_INFO = 2
const val TOASTY_ERROR = 3
const val TOASTY_SUCCESS = 4

// Extras
const val EXTRA_POSITION = "EXTRA_POSITION"
const val EXTRA_BOOK = "EXTRA_BOOK"
const val EXTRA_CHAPTER = "EXTRA_CHAPTER"
const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
const val EXTRA_PATH = "EXTRA_PATH"
const val EXTRA_JSON = "EXTRA_JSON"
const val EXTRA_URL = "EXTRA_URL"
const val EXTRA_OPEN_START_ACTIVITY = "EXTRA_OPEN_START_ACTIVITY"

const val TERMS_URL = "https://app-site.example/terms-conditions/"
const val POLICY_URL = "https://app-site.example/privacy-policy/"
