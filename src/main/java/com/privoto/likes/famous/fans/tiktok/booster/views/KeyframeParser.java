/*
 * Parses one keyframe from a JsonReader and hands each value to valueParser together with scale.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import java.io.IOException;

/**
 * Reads one keyframe (Lottie keeps its KeyframeParser package-private): an animated one is an
 * object with its start frame "t", start and end values "s" and "e" and a hold flag "h", and runs
 * in a straight line; any other value holds for the whole animation.
 */
public final class KeyframeParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "h");

    private KeyframeParser() {
    }

    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
                                        ValueParser<T> valueParser, boolean animated) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        // startValue and endValue stay null when "s" or "e" is absent.
        // KeyframesParser.setEndFrames later fills a null endValue from the next keyframe.
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Only 1 means hold; 0 or any other number leaves the value animating.
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A held keyframe ends at its start value, so the value stays still until the next
        // keyframe.
        if (hold) {
            endValue = startValue;
        }
        // The end frame is passed as null here; setEndFrames sets it from the following keyframe's
        // start.
        return new Keyframe<>(composition, startValue, endValue, new LinearInterpolator(), startFrame, null);
    }
}
