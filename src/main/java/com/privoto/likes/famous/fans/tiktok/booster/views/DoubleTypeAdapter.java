/*
 * Gson adapter that maps JSON numbers or null to Double values and back, rejecting values JSON
 * cannot represent.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes nullable double values.
 */
public class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Any non-Number value fails this cast with a ClassCastException; null passes the cast and
        // is written as JSON null.
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
            return;
        }
        double doubleValue = number.doubleValue();
        if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) throw new IllegalArgumentException(doubleValue + " is not a valid double value as per JSON specification.");
        // The original Number is written, not doubleValue, so an Integer 3 appears as 3 rather
        // than 3.0.
        out.value(number);
    }

    public DoubleTypeAdapter(Gson gson) {}
}
