/*
 * Connects a view Animation to LuckyWheelView by reading and writing the view's public fields, and
 * keeps no state of its own besides the view. Start and end both set the spinning flag and redraw
 * the sector numbers, and only the end reports a result.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.view.animation.Animation;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.LuckyWheelView;

/**
 * Follows one spin of the lucky wheel: the sectors lose their highlight while it turns, and when
 * it stops the chosen sector is highlighted and the wheel's listener gets that sector's coins.
 */
public final class WheelAnimationListener implements Animation.AnimationListener {
    public final LuckyWheelView wheelView;

    public WheelAnimationListener(LuckyWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        wheelView.spinning = true;
        LuckyWheelView.updateWheelNumbers(wheelView, true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wheelView.spinning = false;
        LuckyWheelView.updateWheelNumbers(wheelView, false);
        LuckyWheelView.LuckyWheelListener listener = wheelView.listener;
        // Without a listener the wheel still stops and redraws; only the two reports are skipped.
        if (listener != null) {
            // targetIndex must point into sectorValues by the time the spin ends; the coin result
            // is reported before the finish call.
            listener.onSpinResult(wheelView.sectorValues.get(wheelView.targetIndex));
            listener.onSpinFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
