/*
 * Holds interstitial preloading state in one shared instance: per-screen placement lists and
 * related-screen lists that AppConfig.load fills, the loaded ad for each placement, and the remote
 * config. preload(Activity, states) walks a screen's placements through loadInterstitial. That
 * method asks AdmobAdLoader for an ad only when the placement says it can load, and otherwise
 * answers from the ad it already keeps. Callers check a placement with isLoaded before showing its
 * ad.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preloads the interstitials of a screen and of the screens it leads to ("lot" preload mode), and
 * keeps each loaded interstitial under its placement until it is shown.
 */
public final class ActivityPreloader {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same maps.
     */
    private static final ActivityPreloader INSTANCE = new ActivityPreloader();

    public final Map<Class<?>, List<AdLoadState>> adLoadStates = new HashMap<>();
    public final Map<Class<?>, List<Class<?>>> relatedActivities = new HashMap<>();
    /**
     * A later successful load for an equal placement replaces the ad kept before it.
     */
    public final Map<AdLoadState, InterstitialAd> interstitials = new HashMap<>();
    public Map<String, String> config;

    public static ActivityPreloader getInstance() {
        return INSTANCE;
    }

    /** Takes the ad config in force before any screen preloads. */
    public void preload(Context context, Map<String, String> config, Runnable onDone) {
        this.config = config;
        // onDone may be null; when it is given, it runs synchronously before this method returns.
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Loads each placement that is not loaded yet, or whose ad has gone stale. */
    public void preload(Activity activity, List<AdLoadState> states) {
        for (AdLoadState state : states) {
            loadInterstitial(activity, state, null);
        }
    }

    public boolean isLoaded(AdLoadState state) {
        // A placement that was never loaded has no entry; the null check turns that into false
        // rather than an exception.
        InterstitialAd ad = interstitials.get(state);
        return ad != null && ad.isLoaded();
    }

    /**
     * Loads the placement's interstitial and keeps it; the listener hears of it once it has
     * loaded, at once when a fresh one is kept already.
     */
    public void loadInterstitial(Context context, AdLoadState state, @Nullable InterstitialListener listener) {
        // When the placement may not load, nothing is requested. A listener then hears back only
        // if a loaded ad is already kept; otherwise it is never called.
        if (!state.canLoad()) {
            if (listener != null && isLoaded(state)) {
                listener.onInterstitialLoaded(interstitials.get(state));
            }
            return;
        }
        AdmobAdLoader.loadInterstitial(context, state, false, new InterstitialListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                // The ad is stored before the outer listener runs, so isLoaded and the
                // interstitials map already show the new ad inside that callback.
                interstitials.put(state, ad);
                PreloadConfig.getInstance().loadedAdIds = state;
                if (listener != null) {
                    listener.onInterstitialLoaded(ad);
                }
            }
        });
    }
}
