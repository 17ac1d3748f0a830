package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

public class ShapeKeyframeAnimation extends AnimatableValueBase<ShapeData, ShapeData> {
	public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
		super(keyframes);
	}

	@Override
	public KeyframeAnimation createAnimation() {
		// Each call builds a new animation over the same keyframe list.
		return new ShapeAnimation(keyframes);
	}
}
