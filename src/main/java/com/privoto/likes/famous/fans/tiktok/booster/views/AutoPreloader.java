/*
 * Singleton that keeps two interstitial loaders, built on demand from PreloadConfig's auto ids,
 * and reports which one holds a ready ad. preload builds any missing loader with the shared
 * listener, then asks both loaders to load. loadedState checks the primary before the secondary
 * through ActivityPreloader. Set the listener before the loaders are built, because each loader
 * copies it when created and later changes do not reach it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import java.util.Map;

/**
 * The "auto" preload mode: two interstitial ad units, a primary and a secondary, kept loaded
 * whatever the screen, for any placement to show.
 */
public final class AutoPreloader {
    private static final AutoPreloader INSTANCE = new AutoPreloader();

    /** Told of each interstitial the loaders load. */
    public InterstitialListener listener;
    public InterstitialLoader primaryLoader;
    public InterstitialLoader secondaryLoader;
    /** The remote config in force when the loaders last started. */
    public Map<String, String> config;

    public static AutoPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(Context context) {
        PreloadConfig preloadConfig = PreloadConfig.getInstance();
        preload(context, false, preloadConfig.autoPrimaryId, preloadConfig.autoSecondaryId, preloadConfig.getAutoConfig(context));
    }

    /** Loads each unit that is not loaded yet; reload starts both over with the given ids. */
    public void preload(Context context, boolean reload, String primaryId, String secondaryId, Map<String, String> config) {
        this.config = config;
        // Without reload an existing loader is kept even if the ids passed differ, so new ids only
        // take effect when reload is true.
        if (reload || primaryLoader == null) {
            primaryLoader = new InterstitialLoader(primaryId);
            primaryLoader.listener = listener;
        }
        if (reload || secondaryLoader == null) {
            secondaryLoader = new InterstitialLoader(secondaryId);
            secondaryLoader.listener = listener;
        }
        primaryLoader.load(context);
        secondaryLoader.load(context);
    }

    /** The state of a unit whose ad is loaded, the primary first, or null. */
    public AdLoadState loadedState() {
        ActivityPreloader preloader = ActivityPreloader.getInstance();
        // A loader that is still null, before the first preload, is skipped, so the result stays
        // null until preload has run.
        for (InterstitialLoader loader : new InterstitialLoader[]{primaryLoader, secondaryLoader}) {
            if (loader != null && preloader.isLoaded(loader.adLoadState)) {
                return loader.adLoadState;
            }
        }
        return null;
    }
}
