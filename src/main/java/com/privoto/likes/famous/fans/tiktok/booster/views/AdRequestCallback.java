/*
 * Retries an EarnNativeADView's native load until three failures and records the outcome on the
 * view's adReady, loading and loadState fields.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.EarnNativeADView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Handles native ad results for one EarnNativeADView. loadState counts the failed loads; after
 * the third the view gives up. Its listener hears isLoaded when an ad is shown, and onAdLoaded
 * when loading is over without one.
 */
public final class AdRequestCallback extends NativeListener {
    public final EarnNativeADView adView;

    public AdRequestCallback(EarnNativeADView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad() {
        adView.loadState++;
        adView.loading = false;
        // Trace: the first and second failures set loadState to 1 and 2 and reload with the view's
        // context and adState. The third sets adReady to false and calls the listener's onAdLoaded
        // instead of retrying.
        if (adView.loadState == 3) {
            adView.adReady = false;
            if (adView.listener != null) {
                adView.listener.onAdLoaded();
            }
        } else {
            adView.loadAd(adView.context, adView.adState);
        }
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd nativeAd) {
        adView.loading = false;
        // The ad is applied to the view before adReady is set and isLoaded fires, so the listener
        // sees a filled view.
        EarnNativeADView.applyNativeAd(adView, nativeAd);
        adView.adReady = true;
        if (adView.listener != null) {
            adView.listener.isLoaded();
        }
    }
}
