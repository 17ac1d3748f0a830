/*
 * Handles rewarded-ad events for the coins screen through a flag stored on the activity. Earning a
 * reward sets the flag and sends an analytics event. Closing the ad checks the flag: if it is set,
 * a congratulations dialog shows the watch-ad coin amount and a coroutine in the view model's
 * scope credits the coins. The flag is then cleared. The user is paid only if the reward callback
 * runs before the close.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.lifecycle.ViewModelKt;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoinsRewardedAdCallback extends RewardedAdCallback {
    public final GetCoinsActivity activity;

    public CoinsRewardedAdCallback(GetCoinsActivity getCoinsActivity) {
        this.activity = getCoinsActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        this.activity.rewardEarned = true;
        Intrinsics.checkNotNullParameter("coins_watch_ads_complete", "event");
        AnalyticsTracker2.INSTANCE.sendEvent("coins_watch_ads_complete");
    }

    @Override
    public void onRewardedAdClosed() {
        super.onRewardedAdClosed();
        GetCoinsActivity getCoinsActivity = this.activity;
        // The cast truncates the watch-ad amount to an int before it reaches the dialog.
        int coins = (int) TikTokManager.watchAdCoins;
        CongratsDialogListener listener = new CongratsDialogListener();
        Intrinsics.checkNotNullParameter(getCoinsActivity, "context");
        Intrinsics.checkNotNullParameter(listener, "congratsDialogListener");
        // The congratulations and the coins come only when a reward was earned since the last
        // close.
        if (getCoinsActivity.rewardEarned) {
            new CongratsDialog(getCoinsActivity, coins, listener).show();
            GetCoinsViewModel getCoinsViewModel = getCoinsActivity.mViewModel;
            if (getCoinsViewModel != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(getCoinsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AddCoinByWatchAdTaskKt.addCoinByWatchAdTask(getCoinsViewModel, continuation));
            } else {
                // A null view model at this point throws instead of crediting coins, after the
                // dialog has already been shown.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        // Cleared after every close, so a later close without a fresh reward shows nothing and
        // credits nothing.
        this.activity.rewardEarned = false;
    }
}
