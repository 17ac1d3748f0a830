package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Reads and writes nullable double values.
 */
public class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in) {
        // A JSON null is consumed and returned as null, not 0.0.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Object value) {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
            return;
        }
        double doubleValue = number.doubleValue();
        // Gson throws here for NaN or infinity, so nothing is written for those values.
        Gson.checkValidFloatingPoint(doubleValue);
        out.value(number);
    }

    public DoubleTypeAdapter(Gson gson) {}
}
