package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for AdMob's events of a shown rewarded ad: opened, the reward earned, closed.
 */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }
}
