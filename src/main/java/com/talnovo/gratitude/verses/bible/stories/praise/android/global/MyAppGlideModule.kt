package com.talnovo.gratitude.verses.bible.stories.praise.android.global

import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, registered by GeneratedAppGlideModuleImpl.
 */
class MyAppGlideModule : AppGlideModule()
