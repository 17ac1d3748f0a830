/*
 * Load callback for the coins screen's rewarded ad. A successful load only stores the ad on the
 * screen. A failure and the ready check both close the loading dialog. A toast or a shown ad
 * happens only while the screen is resumed and not restricted.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;

/**
 * Load callback for the rewarded ad of "watch an ad for coins": the loading dialog goes once the
 * load is over; a loaded ad is shown while the screen is in front, and with no ad the user is told.
 */
public final class PurchaseResultTask extends AdLoadCallback {
    public final GetCoinsActivity activity;
    public final Activity hostActivity;

    public PurchaseResultTask(GetCoinsActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Only stores the ad; showing waits for showAdIfReady.
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError error) {
        // Closed first, so the dialog goes away even when no toast is shown.
        activity.hideLoadingDialog();
        if (!activity.isRestricted() && activity.isResumed) {
            ToastUtils.show(activity.getString(R.string.ad_failed_to_load));
        }
    }

    @Override
    public void showAdIfReady() {
        activity.hideLoadingDialog();
        RewardedAd ad = activity.rewardedAd;
        if (!activity.isRestricted() && activity.isResumed && ad != null && ad.isLoaded()) {
            // Reached only when the ad reports itself loaded. Each show gets a fresh callback
            // bound to this screen.
            ad.show(hostActivity, new CoinsRewardedAdCallback(activity));
        }
    }
}
