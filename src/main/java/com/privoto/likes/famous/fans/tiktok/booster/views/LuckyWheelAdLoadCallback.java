/*
 * Handles the result of loading a rewarded ad for the lucky wheel screen by writing into that
 * activity's fields. A successful load stores the ad and sets isAdLoaded. A failure clears
 * isAdLoaded and, while the activity is resumed and isRestricted returns false, closes a visible
 * loading dialog and shows an ad-failed dialog. showAdIfReady shows the stored ad on the host
 * activity only when this callback was built to show, the ad reports loaded and the loading dialog
 * is still up, then closes that dialog.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.Nullable;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel.LuckyWheelActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyWheelAdLoadCallback extends AdLoadCallback {
    public final LuckyWheelActivity activity;
    public final Activity hostActivity;
    public final boolean shouldShow;

    public LuckyWheelAdLoadCallback(LuckyWheelActivity luckyWheelActivity, boolean shouldShow, Activity hostActivity) {
        this.activity = luckyWheelActivity;
        this.shouldShow = shouldShow;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        LuckyWheelActivity luckyWheelActivity = this.activity;
        luckyWheelActivity.rewardedAd = rewardedAd;
        // showAdIfReady requires this flag together with the stored ad, so both are set here.
        luckyWheelActivity.isAdLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        LuckyWheelActivity luckyWheelActivity = this.activity;
        luckyWheelActivity.isAdLoaded = false;
        // Nothing is dismissed or shown when isRestricted returns true or the activity is not
        // resumed.
        if (!luckyWheelActivity.isRestricted()) {
            if (luckyWheelActivity.isResumed) {
                Dialog loadingDialog = luckyWheelActivity.mLoadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    Dialog dialog = this.activity.mLoadingDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    dialog.dismiss();
                }
                // The failure dialog goes up even when no loading dialog was showing, as long as
                // both checks still hold.
                if (!luckyWheelActivity.isRestricted() && luckyWheelActivity.isResumed) {
                    DialogHelper.showAdFailedDialog(luckyWheelActivity, new AdFailedDialogListener(luckyWheelActivity));
                }
            }
        }
    }

    @Override
    public void showAdIfReady() {
        if (!this.activity.isRestricted()) {
            LuckyWheelActivity luckyWheelActivity = this.activity;
            // shouldShow is fixed at construction, so a callback built with false never shows an
            // ad, however the other checks turn out.
            if (luckyWheelActivity.isResumed && this.shouldShow && luckyWheelActivity.isAdLoaded) {
                Activity host = this.hostActivity;
                LuckyWheelRewardedAdCallback callback = new LuckyWheelRewardedAdCallback(luckyWheelActivity);
                RewardedAd rewardedAd = luckyWheelActivity.rewardedAd;
                // The ad's own isLoaded must also be true; the activity's isAdLoaded flag alone is
                // not enough.
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    Dialog loadingDialog = luckyWheelActivity.mLoadingDialog;
                    // The ad is shown only while the loading dialog is still up
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        RewardedAd ad = luckyWheelActivity.rewardedAd;
                        Intrinsics.checkNotNull(ad);
                        ad.show(host, callback);
                        Dialog dialog = luckyWheelActivity.mLoadingDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        // If the loading dialog had already closed, the branch above is skipped
                        // and the ad stays stored but unshown.
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
