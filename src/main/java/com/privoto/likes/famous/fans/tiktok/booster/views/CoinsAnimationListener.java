/*
 * Animator listener that, as soon as its animation starts, makes the coins view's content fully
 * opaque and then fades it out.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinsGotView;

import kotlin.jvm.internal.Intrinsics;

public final class CoinsAnimationListener extends AnimatorListenerAdapter {
    public final CoinsGotView coinsGotView;

    public CoinsAnimationListener(CoinsGotView coinsGotView) {
        this.coinsGotView = coinsGotView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        coinsGotView.contentView.setAlpha(1.0f);
        // The alpha is set to 1 first, so the 300 ms fade with no delay begins at full opacity
        // even if an earlier fade left the content transparent.
        coinsGotView.contentView.animate().alpha(0.0f).setDuration(300).setStartDelay(0L).start();
    }
}
