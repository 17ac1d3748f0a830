/*
 * Reacts to the congrats dialog closing by sending a newbie session back out of the lucky wheel;
 * otherwise the activity stays open.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel;

import com.privoto.likes.famous.fans.tiktok.booster.views.CongratsDialog;

public final class CongratsListener implements CongratsDialog.Listener {
    public final LuckyWheelActivity activity;

    public CongratsListener(LuckyWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCongratsClosed(boolean clickedDoubleClaim) {
        LuckyWheelActivity parentActivity = this.activity;
        // isNewbie comes from the IS_NEWBIE launch extra, which is false when the extra is absent.
        if (parentActivity.isNewbie) {
            parentActivity.onBackPressed();
        }
    }
}
