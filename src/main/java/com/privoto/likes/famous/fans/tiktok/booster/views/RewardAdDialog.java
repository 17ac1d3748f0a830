/*
 * Wires the reward-ad layout carried by the builder. The tip text gets the coin reward, close only
 * dismisses, and watch dismisses and then calls the callback. The constructor only sets up views
 * and listeners; showing the dialog is left to whoever built it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Offers a rewarded ad for coins. Confirming closes the dialog and tells the callback; the close
 * button only closes it.
 */
public final class RewardAdDialog extends BaseDialog {
    public interface RewardAdCallback {
        void onConfirm();
    }

    public RewardAdDialog(Context context, BaseDialog.Builder builder, RewardAdCallback callBack) {
        super(builder);
        View customView = builder.customView;
        ((TextView) customView.findViewById(R.id.tv_watch_ad_tip))
                .setText(context.getString(R.string.watch_ad_get_coins, (int) TikTokManager.watchAdCoins));
        customView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        customView.findViewById(R.id.tv_watch).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when onConfirm starts whatever
            // the confirmation leads to.
            dismiss();
            callBack.onConfirm();
        });
    }
}
