package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * Toolbar handler for the coins screen. Back closes the activity, and the FAQ button does nothing.
 */
public final class ToolBarListener2 implements ToolBarView.ToolBarListener {
    public final GetCoinsActivity activity;

    public ToolBarListener2(GetCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onFaqClick() {
    }
}
