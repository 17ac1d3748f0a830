/*
 * Three callbacks for one app-open ad load. An implementer gets the requested orientation, then
 * either the loaded ad with its load time or an error that may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Told how an app-open ad load went: the orientation it was requested for, then the ad with its
 * load time, or the error once every ad unit id has failed.
 */
public interface AppOpenAdListener {
    void onOrientationSet(int orientation);

    void onAdLoaded(AppOpenAd ad, long loadTime);

    void onAdFailedToLoad(@Nullable LoadAdError error);
}
