/*
 * Builds every placement once as a static constant: an AdLoadState carrying a placement name and
 * an ad unit id. The ad code refers to these shared instances.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * The app's ad placements: the app-open ad, the interstitials and the native ads of the screens.
 */
public final class AdPlacement {
    /** The app-open ad shown at start-up and when the app comes back. */
    public static final AdLoadState splash = placement("splash", Routes.openAdUnitId);
    /** The interstitial between screens (after login, and on leaving the task-created screens). */
    public static final AdLoadState TIK_LIKE_INTER = placement("tik_like_inter", "inter_default");
    /**
     * The tab and exit-order interstitials share the inter_default unit and differ only by
     * placement name.
     */
    public static final AdLoadState TIK_LIKE_INTER_TAB = placement("tik_like_inter_tab", "inter_default");
    public static final AdLoadState TIK_LIKE_INTER_EXIT_ORDER = placement("tik_like_inter_exit_order", "inter_default");
    /**
     * Every native placement uses native_default and is told apart only by its placement name.
     */
    public static final AdLoadState ACCOUNT_TAB = placement("account_tab_native", "native_default");
    public static final AdLoadState EARN_TAB = placement("earn_tab_native", "native_default");
    public static final AdLoadState HEARTS = placement("hearts_native", "native_default");
    public static final AdLoadState OTHER_TAB_NATIVE = placement("other_tab_native", "native_default");
    public static final AdLoadState ORDER_NATIVE = placement("order_native", "native_default");

    /** A placement tries its own ad unit first, then the default one of its format. */
    static AdLoadState placement(String placement, String adUnitId) {
        AdLoadState state = new AdLoadState();
        state.placement = placement;
        state.adUnitId = adUnitId;
        return state;
    }
}
