/*
 * Interpolates 2D point keyframes for a Lottie animation, and lets a value callback override the
 * result. Without an override it interpolates x and y linearly into one reused PointF, so callers
 * get the same object on every frame and must copy it to keep a value.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;
import android.graphics.PointF;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public class PointKeyframeAnimation extends TypedKeyframeAnimation {
	public PointKeyframeAnimation(List keyframes) {
		super(keyframes);
	}

	@Override
	public Object getKeyframeValue(Keyframe keyframe, float keyframeProgress) {
		if (keyframe.startValue != null && keyframe.endValue != null) {
			PointF startPoint = (PointF) keyframe.startValue;
			PointF endPoint = (PointF) keyframe.endValue;
			LottieValueCallback<PointF> valueCallback = this.valueCallback;
			if (valueCallback != null) {
				PointF valueCallbackValue = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, getLinearProgress(), progress);
				if (valueCallbackValue != null) {
					return valueCallbackValue;
				}
			}
			// For example, start (0, 10) and end (100, 30) at progress 0.25 give (25, 15).
			float x = MiscUtils.lerp(startPoint.x, endPoint.x, keyframeProgress);
			float y = MiscUtils.lerp(startPoint.y, endPoint.y, keyframeProgress);
			valueBuffer.x = x;
			valueBuffer.y = y;
			return valueBuffer;
		}
		throw new IllegalStateException("Missing values for keyframe.");
	}
	public final PointF valueBuffer = new PointF();
}
