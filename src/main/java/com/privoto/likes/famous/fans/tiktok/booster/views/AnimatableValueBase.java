/*
 * A public base that keeps a property's keyframe list for subclasses. Each subclass turns the list
 * into a Lottie BaseKeyframeAnimation in createAnimation. The list is stored as given, not copied.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/** The keyframes of one animatable property, which make its animation (Lottie keeps BaseAnimatableValue package-private). */
@SuppressWarnings("rawtypes")
public abstract class AnimatableValueBase<V, O> {
    public final List<Keyframe<V>> keyframes;

    public AnimatableValueBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation createAnimation();
}
