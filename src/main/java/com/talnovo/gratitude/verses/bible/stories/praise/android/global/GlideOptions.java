package com.talnovo.gratitude.verses.bible.stories.praise.android.global;

import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions type that GlideRequests keeps as its default options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
