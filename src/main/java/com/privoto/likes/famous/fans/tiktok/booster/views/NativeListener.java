/*
 * Callback base for native ad loads: one call for each delivered ad, or a single failure call that
 * carries no error detail.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Told how a native ad load went: each ad delivered, or the failure once every ad unit id has
 * failed.
 */
public abstract class NativeListener {
    public abstract void onAdLoaded(UnifiedNativeAd nativeAd);

    public abstract void onAdFailedToLoad();
}
