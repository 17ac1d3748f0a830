package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for AdMob's app-open ad: it loads (or fails with no fill) and,
 * once shown, reports shown and then dismissed, as when the user closes it.
 */
public final class AppOpenAd {
    private AppOpenAd() {
    }

    /**
     * The context, request and orientation are ignored here, unlike AdMob, which loads an ad for
     * that orientation.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        MobileAds.answer(adUnitId, () -> callback.onAppOpenAdLoaded(new AppOpenAd()),
                callback::onAppOpenAdFailedToLoad);
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        MobileAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }
}
