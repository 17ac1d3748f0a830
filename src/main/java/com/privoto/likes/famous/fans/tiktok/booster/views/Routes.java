package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Ad unit ids.
 */
public final class Routes {
    public static final String defaultScreen = "open_ad_default";
    public static final String secondaryScreen = "open_ad_secondary";
}
