/*
 * Splits a rewarded-ad load into steps. onAdCreated stores the ad before its load starts; the
 * no-argument onAdLoaded forwards that stored ad to the subclass and then calls showAdIfReady.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Told how a rewarded ad load went. AdmobAdLoader hands over the ad it creates before loading it;
 * once it has loaded, onAdLoaded(RewardedAd) gets it and showAdIfReady may show it.
 */
public abstract class AdLoadCallback {
    public RewardedAd createdAd;

    public void onAdCreated(RewardedAd ad) {
        createdAd = ad;
    }

    public void onAdLoaded() {
        // If onAdCreated was never called, the subclass receives null here.
        onAdLoaded(createdAd);
        showAdIfReady();
    }

    public abstract void onAdLoaded(RewardedAd ad);

    /** The error is null when no request could be made (no context or no ad unit id). */
    public abstract void onAdFailedToLoad(@Nullable LoadAdError error);

    public abstract void showAdIfReady();
}
