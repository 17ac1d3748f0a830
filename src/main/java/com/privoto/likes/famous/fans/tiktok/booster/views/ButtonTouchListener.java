/*
 * Touch listener that gives a button a 100 ms press-in, scaling it to 95% and back.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Presses a button in: it shrinks a little while touched and springs back on release. The touch
 * is not consumed, so the button's click still fires.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }
        return false;
    }
}
