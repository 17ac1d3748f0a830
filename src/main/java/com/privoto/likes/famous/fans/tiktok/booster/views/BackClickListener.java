/*
 * Toolbar listener that finishes the activity it was built with when back is pressed; the FAQ tap
 * does nothing, so a screen showing that button gets no response from it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * Toolbar handler of a screen whose toolbar only goes back: back closes the activity.
 */
public class BackClickListener implements ToolBarView.ToolBarListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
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
