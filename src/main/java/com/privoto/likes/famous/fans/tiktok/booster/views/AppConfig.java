/*
 * A single shared settings object. Its fields take effect only when load runs: load copies each
 * ActivityConfig into ActivityPreloader's two maps and adds ignoredActivities to PreloadConfig's
 * excluded screens.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad and remote-config setup that AppConfigInitializer fills at start-up (app and session
 * state live in TikTokManager).
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /** App-open ad units: the first choice and the fallback. */
    public String openAdUnitId;
    public String secondaryOpenAdUnitId;
    public List<ActivityConfig> activityConfigs = new ArrayList<>();
    /** Screens that preload no ads of their own. */
    public List<Class<?>> ignoredActivities = new ArrayList<>();
    public ConfigMode configMode = ConfigMode.ONLY_3LAYERS;
    /** Preference keys, scoped to the app version. */
    public String testTypeKey;
    public String testPzKey;
    public String firebaseActivateKey;
    /** Direction of the splash progress. */
    public int progressStart;
    public int progressEnd;
    public Context context;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only stores the context; nothing is handed to the preloaders until load is called.
        this.context = context;
    }

    /**
     * Hands the screens' ad setup to the preloaders.
     */
    public void load(Context context) {
        ActivityPreloader preloader = ActivityPreloader.getInstance();
        // A later config for the same screen class replaces the earlier one in both maps. Calling
        // load a second time adds ignoredActivities to PreloadConfig again.
        for (ActivityConfig config : activityConfigs) {
            preloader.relatedActivities.put(config.activityClass, config.relatedActivities);
            preloader.adLoadStates.put(config.activityClass, config.adLoadStates);
        }
        PreloadConfig.getInstance().excludedActivities.addAll(ignoredActivities);
    }
}
