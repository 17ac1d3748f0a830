/*
 * Keeps the ad unit names in one place. The two open-ad names are plain strings, while rewardedAd
 * is built once, at class load, by AdPlacement.placement.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Ad unit ids.
 */
public final class Routes {
    public static final String openAdUnitId = "open_ad_default";
    public static final String secondaryOpenAdUnitId = "open_ad_secondary";
    /** The rewarded ad that pays coins (watching an ad, spinning the lucky wheel again). */
    public static final AdLoadState rewardedAd = AdPlacement.placement("rewarded", "rewarded_default");
}
