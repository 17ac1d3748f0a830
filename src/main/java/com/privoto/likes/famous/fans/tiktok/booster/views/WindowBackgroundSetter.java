/*
 * Runnable that, when run, sets the stored drawable as the background of the window reached
 * through host.owner.windowOwner. That chain is read when run is called, not at construction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.drawable.Drawable;

public final class WindowBackgroundSetter implements Runnable {
    public final BackgroundHost host;
    public final Drawable background;

    public WindowBackgroundSetter(BackgroundHost host, Drawable background) {
        this.host = host;
        this.background = background;
    }

    @Override
    public final void run() {
        host.owner.windowOwner.getWindow().setBackgroundDrawable(background);
    }
}
