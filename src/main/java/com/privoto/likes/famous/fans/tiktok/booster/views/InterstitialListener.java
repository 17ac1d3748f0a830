/*
 * Base class for ad callbacks with empty defaults, so a subclass overrides only the events it
 * needs.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Told of an interstitial's load and events. AdmobAdLoader hands over the ad it creates before
 * loading it, and onInterstitialLoaded gets that ad once it has loaded.
 */
public abstract class InterstitialListener {
    public InterstitialAd createdAd;

    public void onAdCreated(InterstitialAd ad) {
        // Kept so that onAdLoaded, which receives no ad, can pass this one on.
        createdAd = ad;
    }

    public void onAdLoaded() {
        // createdAd is null if onAdCreated was not called first.
        onInterstitialLoaded(createdAd);
    }

    public void onInterstitialLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
