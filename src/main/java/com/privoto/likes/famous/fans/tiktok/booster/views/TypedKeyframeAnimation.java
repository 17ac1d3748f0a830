/*
 * Subclasses supply getKeyframeValue, and the owner sets progress. getLinearProgress finds the
 * keyframe holding progress and returns how far into it progress lies. keyframes is kept as given,
 * and its order decides which keyframe matches first.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import java.util.List;

/**
 * A value animated over keyframes (Lottie's keyframe animations cannot be extended outside their
 * package): progress runs from 0 to 1 over the whole animation, and getKeyframeValue gives the
 * value at a point inside one keyframe.
 */
@SuppressWarnings("rawtypes")
public abstract class TypedKeyframeAnimation {
    public final List<? extends Keyframe> keyframes;
    /**
     * Progress over the whole animation, set by the owner. getLinearProgress reads it on every
     * call.
     */
    public float progress;
    public LottieValueCallback valueCallback;

    protected TypedKeyframeAnimation(List<? extends Keyframe> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object getKeyframeValue(Keyframe keyframe, float keyframeProgress);

    /** How far the progress is into the keyframe that holds it (the last one past the end), from 0 to 1. */
    public float getLinearProgress() {
        if (keyframes.isEmpty()) {
            // With no keyframes, there is nothing to be inside, so the answer is 0.
            return 0f;
        }
        // The last keyframe is the default, so progress beyond every keyframe's range maps into
        // the last one.
        Keyframe current = keyframes.get(keyframes.size() - 1);
        // The first keyframe that contains progress wins, in list order.
        for (Keyframe keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                current = keyframe;
                break;
            }
        }
        float start = current.getStartProgress();
        float end = current.getEndProgress();
        // A keyframe from 0.2 to 0.6 at progress 0.5 gives 0.3 / 0.4 = 0.75. Static and
        // zero-length keyframes give 0, which avoids dividing by zero. The clamp keeps progress
        // before or after the keyframe between 0 and 1.
        return current.isStatic() || end <= start ? 0f : Math.min(1f, Math.max(0f, (progress - start) / (end - start)));
    }
}
