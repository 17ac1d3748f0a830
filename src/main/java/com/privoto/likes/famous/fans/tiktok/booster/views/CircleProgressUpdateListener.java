/*
 * Drives a CircleProgress view from a value animator: on each frame it stores the animated float,
 * derives the displayed value from it and redraws.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.animation.ValueAnimator;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CircleProgress;

public class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		progress.progress = (Float)animator.getAnimatedValue();
		// With progress 0.25 and maxValue 200 this gives a value of 50.
		progress .value = progress.progress * progress.maxValue;
		progress.invalidate();
	}

	public final CircleProgress progress;

	public CircleProgressUpdateListener(CircleProgress progress) {
		this.progress = progress;
	}
}
