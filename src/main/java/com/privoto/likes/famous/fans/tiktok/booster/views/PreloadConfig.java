package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Which ad preload mode is in force, and the screens that preload nothing.
 */
public final class PreloadConfig {
    private static final PreloadConfig INSTANCE = new PreloadConfig();

    public final List<Class<?>> excludedActivities = new ArrayList<>();

    public static PreloadConfig getInstance() {
        return INSTANCE;
    }

    /** Starts preloading at start-up, before the remote config has answered (the ads: issue 12). */
    public static void load() {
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
}
