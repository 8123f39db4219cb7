/*
 * Holds one MyAppGlideModule, created in the constructor, and passes Glide's options,
 * component-registration and manifest-parsing callbacks to it unchanged. Module exclusion and
 * request-manager creation are answered here instead.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.GlideRequests;
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide loads this class by name through reflection. It forwards to the app's module and makes
 * every RequestManager a GlideRequests, which GlideApp relies on.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    /**
     * The context argument is not used; the wrapped module is built with its no-argument
     * constructor.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no other module class is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference serves as the factory, so each request manager Glide asks for
        // is a new GlideRequests built from the same arguments.
        return GlideRequests::new;
    }
}
