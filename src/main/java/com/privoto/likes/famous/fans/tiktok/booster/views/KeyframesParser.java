/*
 * Runs after all keyframes of a property are parsed, filling in each keyframe's end from the
 * keyframe after it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/** Links keyframes read in order (Lottie keeps its KeyframesParser package-private). */
public final class KeyframesParser {
    private KeyframesParser() {
    }

    /** Each keyframe ends where the next starts, and one without an end value runs to the next one's start value. */
    @SuppressWarnings("unchecked")
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        // The last keyframe is left as it is, with no endFrame set. With one keyframe or none, the
        // loop does nothing.
        for (int i = 0; i + 1 < keyframes.size(); i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            // Example: with keyframes at frames 0 and 10, the first gets endFrame 10 and, having
            // no end value of its own, the second's start value.
            if (keyframe.endValue == null) {
                keyframe.endValue = next.startValue;
            }
        }
    }
}
