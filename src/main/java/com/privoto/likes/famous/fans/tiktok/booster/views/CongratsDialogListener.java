/*
 * Congrats dialog listener whose close handler ignores the event and its argument.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class CongratsDialogListener implements CongratsDialog.Listener {
    public CongratsDialogListener() {
    }

    @Override
    public void onCongratsClosed(boolean clickedDoubleClaim) {
    }
}
