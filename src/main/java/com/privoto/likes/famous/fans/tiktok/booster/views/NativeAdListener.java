/*
 * Load callbacks for an OtherTabNativeADView. A failure bumps a counter and reloads until the
 * third failure, which marks the view unloaded and calls the listener's onAdReady. A loaded ad
 * replaces any earlier one in the view and triggers the listener's isLoaded.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdListener extends NativeListener {
    public final OtherTabNativeADView adView;

    public NativeAdListener(OtherTabNativeADView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad() {
        // loadState counts failures across retries and is not reset on success here.
        adView.loadState++;
        // Gives up after the third failed load, otherwise retries
        if (adView.loadState == 3) {
            adView.requested = false;
            adView.adLoaded = false;
            OtherTabNativeADView.NativeAdListener listener = adView.listener;
            if (listener != null) {
                listener.onAdReady();
            }
        } else {
            // Cleared so that loadAd sends the retry.
            adView.requested = false;
            adView.loadAd(adView.context, adView.adConfig);
        }
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd nativeAd) {
        // Cleared before anything else so a later loadAd is not blocked, whether or not the ad
        // gets bound.
        adView.requested = false;
        // If the view has no adView, the new ad is not bound and the listener is not told.
        if (adView.adView != null) {
            // The previous ad is destroyed before the new one is bound.
            adView.destroyAd();
            OtherTabNativeADView.bindNativeAd(adView, nativeAd);
            adView.adLoaded = true;
            OtherTabNativeADView.NativeAdListener listener = adView.listener;
            if (listener != null) {
                listener.isLoaded();
            }
        }
    }
}
