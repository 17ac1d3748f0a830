/*
 * Parses Lottie point values with its JsonReader and multiplies both coordinates by scale.
 * jsonToPoints reads an array and passes each item to jsonToPoint. jsonToPoint chooses the layout
 * by peeking at the next token.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads points from Lottie JSON, scaled (Lottie keeps its JsonUtils package-private). */
public final class JsonUtils {
    /**
     * Prepared once; selectName returns 0 for x, 1 for y and -1 for any other name.
     */
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    private JsonUtils() {
    }

    /** An array of points, each an array [x, y]. */
    public static List<PointF> jsonToPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        // Example: [[1,2],[3,4]] with scale 2 gives the points (2,4) and (6,8).
        reader.beginArray();
        while (reader.hasNext()) {
            points.add(jsonToPoint(reader, scale));
        }
        reader.endArray();
        return points;
    }

    /** A point written as [x, y], as {"x": x, "y": y}, or as two numbers in a row. */
    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        // A coordinate missing from an object stays 0 before scaling.
        float x = 0f;
        float y = 0f;
        switch (reader.peek()) {
            case NUMBER:
                // Bare numbers: the first two are read as x and y, and the reader stays inside the
                // enclosing array.
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                break;
            case BEGIN_ARRAY:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                // Extra entries, such as a third coordinate, are skipped so that endArray finds
                // the closing bracket.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                break;
            case BEGIN_OBJECT:
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = (float) reader.nextDouble();
                            break;
                        case 1:
                            y = (float) reader.nextDouble();
                            break;
                        default:
                            // An unknown name needs its value skipped too; otherwise the next
                            // selectName would read a value as a name.
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                break;
            default:
                // A string, null or boolean cannot start a point.
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
        return new PointF(x * scale, y * scale);
    }
}
