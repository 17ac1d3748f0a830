/*
 * Subclass adding nothing: the back behaviour and the empty FAQ handler come straight from
 * BackClickListener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

/**
 * Toolbar handler for the older followers screen: BackClickListener's, back closes it (the FAQ
 * button is hidden there).
 */
public final class CoinsToolBarListener extends BackClickListener {
    public CoinsToolBarListener(Activity activity) {
        super(activity);
    }
}
