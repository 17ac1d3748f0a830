/*
 * Acts entirely on the AppOpenAdManagerImp it was given, through that manager's public fields
 * pendingRunnable, isAdShowing and interstitialAd. Every path hides the overlay. Every path also
 * ends with isAdShowing false and the callback run, either at once or after the ad closes. The
 * waiting flow therefore does not stall whether or not an ad appears.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp;

/**
 * Shows the loaded interstitial once the loading overlay has been up for its delay. The flow that
 * waited on it goes on when the ad is closed (or at once when it can no longer be shown), and the
 * next interstitial is loaded.
 */
public final class ShowInterstitialRunnable implements Runnable {
    public final AppOpenAdManagerImp manager;
    public final Activity activity;
    public final Action callback;

    public ShowInterstitialRunnable(AppOpenAdManagerImp manager, Activity activity, Action callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Clearing pendingRunnable before anything else marks this scheduled show as consumed.
        manager.pendingRunnable = null;
        AdLoadingOverlay.hide();
        InterstitialAd ad = manager.interstitialAd;
        // There are three ways out without an ad: none stored, not yet loaded, or the activity
        // already finishing. All of them release isAdShowing, so a later ad may show.
        if (ad == null || !ad.isLoaded() || activity.isFinishing()) {
            manager.isAdShowing = false;
            if (callback != null) {
                callback.execute();
            }
            return;
        }
        AdmobAdLoader.showInterstitial(ad, () -> {
            manager.isAdShowing = false;
            // Dropping the shown ad means a later run finds none until loadInterstitialAd stores a
            // new one.
            manager.interstitialAd = null;
            if (callback != null) {
                callback.execute();
            }
            // The callback runs before this reload is started, so the waiting flow goes on without
            // waiting for the load call.
            manager.loadInterstitialAd(activity.getApplicationContext(), manager.interstitialAdIds, manager.orientationType, true);
        });
    }
}
