/*
 * Retries a BigNativeADView's native ad load until it succeeds or three attempts fail, and writes
 * the outcome into the view's public fields.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.BigNativeADView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Handles native ad results for one BigNativeADView. loadState counts the failed loads; after
 * the third the view gives up and tells its listener.
 */
public final class AdLoadListener extends NativeListener {
    public final BigNativeADView adView;

    public AdLoadListener(BigNativeADView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad() {
        // Trace: the first and second failures set loadState to 1 and 2 and retry with the same
        // context and request. The third sets it to 3, marks the view not loaded and notifies the
        // listener instead of retrying.
        adView.loadState++;
        adView.loadStarted = false;
        if (adView.loadState == 3) {
            adView.loaded = false;
            if (adView.nativeADListener != null) {
                adView.nativeADListener.onAdReady();
            }
        } else {
            adView.loadAd(adView.context, adView.adRequest);
        }
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd nativeAd) {
        adView.loadStarted = false;
        // The ad is bound into the view before loaded is set and isLoaded fires, so the listener
        // always sees a filled view.
        BigNativeADView.bindNativeAd(adView, nativeAd);
        adView.loaded = true;
        if (adView.nativeADListener != null) {
            adView.nativeADListener.isLoaded();
        }
    }
}
