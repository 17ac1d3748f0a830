/*
 * Process-wide singleton that picks the interstitial preload mode from the app's mode setting and
 * fronts the preloaders. Checking readiness and showing share one lookup: the requested
 * placement's own loaded ad comes first, and in auto mode any loaded auto unit stands in. Showing
 * always ends in the caller's callback, either at once when nothing is ready or after the ad
 * closes. Every used or missing ad triggers a fresh load for its placement.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Which ad preload mode is in force, the screens that preload nothing, and the interstitials of
 * the placements: whether one is ready, and showing it.
 */
public final class PreloadConfig {
    private static final PreloadConfig INSTANCE = new PreloadConfig();

    public final List<Class<?>> excludedActivities = new ArrayList<>();
    /** The placement whose interstitial loaded last. */
    public AdLoadState loadedAdIds;
    /** The ad units of the "auto" preload mode. */
    public String autoPrimaryId = "inter_auto_primary";
    public String autoSecondaryId = "inter_auto_secondary";

    public static PreloadConfig getInstance() {
        return INSTANCE;
    }

    /** Starts preloading at start-up, before the remote config has answered. */
    public static void load() {
        Context context = AdManager.get().getContext();
        // A null context means the ad manager has no context yet, so preloading at start-up is
        // skipped.
        if (context != null && "auto".equals(INSTANCE.getPreloadMode(context))) {
            AutoPreloader.getInstance().preload(context);
        }
    }

    /**
     * "auto" preloads on its own schedule, "lot" preloads per screen; under AB_TEST the fetched
     * config decides, and without one nothing is preloaded.
     */
    public String getPreloadMode(Context context) {
        switch (AppSingleton.getInstance().mode) {
            case ONLY_AUTO:
                return "auto";
            case AB_TEST:
                return AppUtils.getSpString(context, AppSingleton.getInstance().configKey, "");
            default:
                return "lot";
        }
    }

    /** The remote config the "auto" preloader starts with. */
    public Map<String, String> getAutoConfig(Context context) {
        return ActivityPreloader.getInstance().config;
    }

    public boolean isAdReady(Context context, AdLoadState placement) {
        return readyState(context, placement) != null;
    }

    /** The placement itself when its interstitial is loaded, else in "auto" mode a loaded unit. */
    private AdLoadState readyState(Context context, AdLoadState placement) {
        if (placement != null && ActivityPreloader.getInstance().isLoaded(placement)) {
            return placement;
        }
        // In auto mode the state returned may be a different one from the state asked for.
        return "auto".equals(getPreloadMode(context)) ? AutoPreloader.getInstance().loadedState() : null;
    }

    /**
     * Shows the placement's interstitial and goes on once it is closed; with none ready it goes on
     * at once and loads one for next time.
     */
    public void showAd(Context context, AdLoadState placement, NetworkCheckCallback callback) {
        ActivityPreloader preloader = ActivityPreloader.getInstance();
        AdLoadState shown = readyState(context, placement);
        // With nothing ready the callback still runs, so callers never wait on a missing ad.
        if (shown == null) {
            if (placement != null) {
                preloader.loadInterstitial(context.getApplicationContext(), placement, null);
            }
            callback.onComplete();
            return;
        }
        // Reloads the state that was actually shown, which in auto mode may not be placement, and
        // resets its status first. The callback runs only after the reload has been requested.
        AdmobAdLoader.showInterstitial(preloader.interstitials.get(shown), () -> {
            shown.setStatus(AdLoadState.STATE_UNKNOWN);
            preloader.loadInterstitial(context.getApplicationContext(), shown, null);
            callback.onComplete();
        });
    }
}
