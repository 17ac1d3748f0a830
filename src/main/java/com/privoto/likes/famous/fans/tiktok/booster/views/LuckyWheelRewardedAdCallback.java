/*
 * Rewarded-ad callback of the lucky wheel screen. The reward event sets a flag and sends an
 * analytics event. The close event clears the screen's ad fields and starts a spin only when that
 * flag was set.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel.LuckyWheelActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.LuckyWheelView;

/**
 * Follows the rewarded ad shown for "spin again": once it is closed after its reward was earned,
 * the wheel spins; closed without the reward, nothing happens.
 */
public final class LuckyWheelRewardedAdCallback extends RewardedAdCallback {
    public final LuckyWheelActivity activity;
    public boolean rewardEarned;

    public LuckyWheelRewardedAdCallback(LuckyWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardEarned = true;
        AnalyticsTracker2.INSTANCE.sendEvent("coins_spin_again_complete");
    }

    @Override
    public void onRewardedAdClosed() {
        // Cleared on every close, rewarded or not, so the screen no longer holds an ad to show.
        activity.isAdLoaded = false;
        activity.rewardedAd = null;
        LuckyWheelView wheelView = activity.binding.luckyWheel;
        // The spinning check keeps a spin that is already running from being restarted. post runs
        // startSpin later on the UI thread through the wheel image's message queue, not inside
        // this callback.
        if (rewardEarned && !wheelView.spinning) {
            wheelView.binding.ivLuckyWheel.post(wheelView::startSpin);
        }
    }
}
