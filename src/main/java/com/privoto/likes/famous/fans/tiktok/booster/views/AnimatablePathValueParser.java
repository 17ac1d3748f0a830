/*
 * Turns Lottie JSON into an animated point value used for a position. parsePosition reads an
 * object whose "k" entry goes through parseKeyframes, while "x" and "y" entries are parsed as two
 * separate float animations. parseKeyframes accepts either an array of keyframes, each wrapped as
 * a PathKeyframe before end frames are set on the list, or a single static point. String values
 * for x or y are expressions: they are skipped and reported as one composition warning.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.PointF;

import java.util.ArrayList;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import java.io.IOException;

/**
 * 将JSON转换为AnimatablePathValue，兼容值或关键帧列表。
 */
public class AnimatablePathValueParser {

    /**
     * The order matters: selectName returns 0 for "k", 1 for "x" and 2 for "y", matching the
     * switch cases in parsePosition.
     */
    public static JsonReader.Options names = JsonReader.Options.of("k", "x", "y");

    public static AnimatablePathValue parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
        ArrayList keyframes = new ArrayList<>();

        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The flag handed to KeyframeParser is true only when this array element starts
                // with an object.
                boolean multiDimensional = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                Keyframe keyframe = KeyframeParser.parse(reader, composition, Utils.dpScale(),
                        PathParser.INSTANCE::parse, multiDimensional);
                keyframes.add(new PathKeyframe(composition, keyframe));
            }
            reader.endArray();
            // Called once on the complete list, after the array has been closed.
            KeyframesParser.setEndFrames(keyframes);
        } else {
            // A non-array value is a single point scaled by Utils.dpScale(), stored as one
            // keyframe with no animation.
            keyframes.add(new Keyframe(JsonUtils.jsonToPoint(reader, Utils.dpScale())));
        }
        return new AnimatablePathValue(keyframes);
    }

    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatablePathValue keyframeAnimation = null;
        AnimatableFloatValue animatableX = null;
        AnimatableFloatValue animatableY = null;

        boolean hasExpressions = false;
        reader.beginObject();
        // The loop stops on END_OBJECT rather than hasNext, so every branch must consume both the
        // name and its value or the reader would not advance.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(names)) {
                case 0:
                    keyframeAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A string value is an expression, which is skipped
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        animatableX = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        animatableY = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                default:
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value are both skipped here.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // One warning is added no matter whether x, y or both were expressions.
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // When "k" was present it wins even if x or y were also parsed; otherwise the split value
        // is built, with null for any axis that was absent or an expression.
        if (keyframeAnimation != null) {
            return keyframeAnimation;
        } else {
            return new AnimatableSplitDimensionPathValue(animatableX, animatableY);
        }
    }
}
