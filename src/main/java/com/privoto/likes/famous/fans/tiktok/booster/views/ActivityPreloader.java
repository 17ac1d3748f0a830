package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preloads the ads of a screen and of the screens it leads to ("lot" preload mode).
 */
public final class ActivityPreloader {
    private static final ActivityPreloader INSTANCE = new ActivityPreloader();

    public final Map<Class<?>, List<AdLoadState>> adLoadStates = new HashMap<>();
    public final Map<Class<?>, List<Class<?>>> relatedActivities = new HashMap<>();
    public Map<String, String> config;

    public static ActivityPreloader getInstance() {
        return INSTANCE;
    }

    /** Takes the ad config in force before any screen preloads. */
    public void preload(Context context, Map<String, String> config, Runnable onDone) {
        this.config = config;
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Loads each placement that is not loaded yet (the ads themselves: issue 12). */
    public void preload(Activity activity, List<AdLoadState> states) {
    }
}
