/*
 * Connects toolbar callbacks to the hearts screen: a back click closes the activity, and the FAQ
 * callback does nothing.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

public final class HeartsGetToolBarListener implements ToolBarView.ToolBarListener {
    public final HeartsGetActivity activity;

    public HeartsGetToolBarListener(HeartsGetActivity heartsGetActivity) {
        this.activity = heartsGetActivity;
    }

    @Override // com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView.ToolBarListener
    public void onBackClick() {
        // Ends the activity that was passed in at construction; the listener keeps that reference
        // for as long as it lives.
        this.activity.finish();
    }

    @Override // com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView.ToolBarListener
    public void onFaqClick() {
    }
}
