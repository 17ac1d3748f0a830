/*
 * Pairs one screen class with the screens whose ads it also preloads and with its own placements.
 * AppConfig.load copies each pair into ActivityPreloader's maps, keyed by activityClass.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

/**
 * A screen's ad preloading: the screens whose ads it preloads too, and its own ad placements.
 */
public final class ActivityConfig {
    public final Class<?> activityClass;
    public final List<Class<?>> relatedActivities;
    public final List<AdLoadState> adLoadStates;

    public ActivityConfig(Class<?> activityClass, List<Class<?>> relatedActivities, List<AdLoadState> adLoadStates) {
        this.activityClass = activityClass;
        this.relatedActivities = relatedActivities;
        this.adLoadStates = adLoadStates;
    }
}
