/*
 * Connects Glide's start-up hooks to a single GlideConfiguration instance created in the
 * constructor. Builder options go straight to that instance. Component registration runs the
 * OkHttp library module first and then the app's configuration. Manifest parsing follows the app's
 * setting, and no module classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

import nortetor.app.common.GlideConfiguration;

/**
 * The class Glide's annotation processor writes for an app's @GlideModule (this build runs no
 * annotation processor): Glide finds it by this name at start-up and through it applies the app's
 * GlideConfiguration, after the library modules on the class path (the OkHttp integration).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfiguration appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfiguration();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The order matters: the OkHttp module registers first, so the app module runs with those
        // components already in the registry.
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
