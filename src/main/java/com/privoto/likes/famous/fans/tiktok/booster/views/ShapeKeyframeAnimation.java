/*
 * Holds shape keyframes and builds Lottie's own ShapeKeyframeAnimation from them. The fully
 * qualified name tells the library class apart from this class of the same simple name.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

public class ShapeKeyframeAnimation extends AnimatableValueBase<ShapeData, ShapeData> {
	public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
		super(keyframes);
	}

	@Override
	public BaseKeyframeAnimation createAnimation() {
		return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
	}
}
