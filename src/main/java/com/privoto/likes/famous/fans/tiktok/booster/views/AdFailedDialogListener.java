/*
 * Click handler that retries the lucky wheel's rewarded ad through the static
 * LuckyWheelActivity.showRewardAd. It passes the stored activity in both activity parameters, with
 * the flag set to true.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.view.View;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel.LuckyWheelActivity;

/**
 * "Try again" on the lucky wheel's ad-failed dialog: asks for the rewarded ad once more.
 */
public final class AdFailedDialogListener implements View.OnClickListener {
    public final LuckyWheelActivity activity;

    public AdFailedDialogListener(LuckyWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LuckyWheelActivity.showRewardAd(activity, true, activity);
    }
}
