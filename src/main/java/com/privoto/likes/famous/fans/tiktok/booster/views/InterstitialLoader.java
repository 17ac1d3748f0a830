/*
 * Pairs an ad unit's load state with its listener and hands both to ActivityPreloader on each
 * load.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

/**
 * One interstitial ad unit that the "auto" preload mode keeps loaded, and who hears of its loads.
 */
public final class InterstitialLoader {
    public final AdLoadState adLoadState = new AdLoadState();
    /**
     * Read at every load call, so setting it after construction but before load is enough.
     */
    public InterstitialListener listener;

    public InterstitialLoader(String adUnitId) {
        adLoadState.adUnitId = adUnitId;
    }

    public void load(Context context) {
        ActivityPreloader.getInstance().loadInterstitial(context, adLoadState, listener);
    }
}
