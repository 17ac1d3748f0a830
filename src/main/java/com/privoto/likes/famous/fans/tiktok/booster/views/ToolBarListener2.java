/*
 * Adds nothing to BackClickListener. It only narrows the constructor to GetCoinsActivity, so this
 * listener is built for that screen alone.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;

/**
 * Toolbar handler for the coins screen: BackClickListener's, back closes it.
 */
public final class ToolBarListener2 extends BackClickListener {
    public ToolBarListener2(GetCoinsActivity activity) {
        super(activity);
    }
}
