/*
 * Parses a Lottie shape object into ShapeData from its closed flag "c", vertices "v", in tangents
 * "i" and out tangents "o". Tangents are relative to their vertex, so each control point is the
 * tangent added to its vertex. Consecutive vertices give one cubic segment each, plus a closing
 * segment back to the first vertex when the shape is closed. Points are scaled by the given factor
 * as they are read.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import java.io.IOException;

public class ShapeDataParser implements ValueParser {

    /**
     * Shared instance; the parser keeps no state between calls.
     */
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * Indices 0 to 3 match "c", "v", "i" and "o" in the switch below.
     */
    public static final JsonReader.Options shapeNames = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // The object may come wrapped in an array; a bracket is consumed at either end only when
        // it is present.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        boolean closed = false;
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        while (reader.hasNext()) {
            switch (reader.selectName(shapeNames)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = JsonUtils.jsonToPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonUtils.jsonToPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonUtils.jsonToPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists are required; the closed flag defaults to false.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        ShapeData shapeData;
        // An empty vertex list yields an open shape at the origin with no curves, whatever "c"
        // said.
        if (pointsArray.isEmpty()) {
            shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        } else {
            // The tangent lists must be at least as long as pointsArray, or the lookups below
            // throw IndexOutOfBoundsException.
            int length = pointsArray.size();
            // The first vertex is the start point of the shape and ends no curve.
            PointF vertex = pointsArray.get(0);
            List<CubicCurveData> curves = new ArrayList<>(length);
            // For example, v=[(0,0),(10,0)], o=[(2,0),(0,0)], i=[(0,0),(-3,0)] give one curve with
            // cp1 (2,0), cp2 (7,0) and vertex (10,0).
            for (int i = 1; i < length; i++) {
                PointF vertex2 = pointsArray.get(i);
                PointF previousVertex = pointsArray.get(i - 1);
                PointF previousVertexOutTangent = outTangents.get(i - 1);
                PointF vertexInTangent = inTangents.get(i);
                PointF cp1 = MiscUtils.addPoints(previousVertex, previousVertexOutTangent);
                PointF cp2 = MiscUtils.addPoints(vertex2, vertexInTangent);
                curves.add(new CubicCurveData(cp1, cp2, vertex2));
            }

            // A closed shape also gets a curve from the last vertex back to the first
            if (closed) {
                // This closing curve uses the last out tangent and the first in tangent, so n
                // vertices give n-1 curves when open and n when closed.
                PointF vertex2 = pointsArray.get(0);
                PointF previousVertex = pointsArray.get(length - 1);
                PointF previousVertexOutTangent = outTangents.get(length - 1);
                PointF vertexInTangent = inTangents.get(0);
                PointF cp1 = MiscUtils.addPoints(previousVertex, previousVertexOutTangent);
                PointF cp2 = MiscUtils.addPoints(vertex2, vertexInTangent);
                curves.add(new CubicCurveData(cp1, cp2, vertex2));
            }
            shapeData = new ShapeData(vertex, closed, curves);
        }

        return shapeData;
    }

}
