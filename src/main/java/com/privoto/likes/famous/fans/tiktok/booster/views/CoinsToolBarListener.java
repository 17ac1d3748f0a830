package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * Toolbar handler for the older followers screen: back closes it, and the FAQ button is hidden
 * there.
 */
public final class CoinsToolBarListener implements ToolBarView.ToolBarListener {
    public final Activity activity;

    public CoinsToolBarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        this.activity.finish();
    }

    @Override
    public void onFaqClick() {
    }
}
