/*
 * Coin-balance tap handler that starts GetCoinsActivity with an explicit intent from the bound
 * activity. The current screen is not finished, so it stays underneath and back returns to it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.Intent;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * The toolbar's coin balance on the older followers screen: a tap opens the coins screen.
 */
public final class CoinsChangeListener implements ToolBarView.CoinsListener {
    public final Activity activity;

    public CoinsChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoinsClick() {
        this.activity.startActivity(new Intent(this.activity, GetCoinsActivity.class));
    }
}
