package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the reward a user earns by watching a rewarded ad to its end.
 */
public final class RewardItem {
}
