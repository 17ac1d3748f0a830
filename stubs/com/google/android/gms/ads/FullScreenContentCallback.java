package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's events of a shown app-open ad.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
