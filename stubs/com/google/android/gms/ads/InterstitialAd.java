package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's full-screen interstitial: it loads (or fails with no fill) and, once
 * shown, reports opened and then closed, as when the user dismisses it.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * A missing ad unit id fails with no fill here, unlike AdMob, which throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answer(adUnitId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, listener::onAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad shows once; showing one that is not loaded does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
