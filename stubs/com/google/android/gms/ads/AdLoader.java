package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for AdMob's native ad loader: each filled request hands the listener the number of
 * native ads asked for; no fill tells the ad listener.
 */
public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Every fill gives exactly numberOfAds ads here, while AdMob may return fewer than asked.
     */
    public void loadAds(AdRequest request, int numberOfAds) {
        MobileAds.answer(builder.adUnitId, () -> {
            for (int i = 0; i < numberOfAds; i++) {
                builder.nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(i));
            }
            builder.adListener.onAdLoaded();
        }, builder.adListener::onAdFailedToLoad);
    }

    public static final class Builder {
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * The options are dropped here, unlike AdMob's builder, which applies them to the ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
