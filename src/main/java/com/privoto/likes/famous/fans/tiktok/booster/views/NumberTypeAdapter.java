/*
 * Gson adapter for Number fields. Reading keeps the JSON text unconverted inside a StringNumber;
 * writing hands the number straight to the JsonWriter.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads a JSON number (or numeric string) as a StringNumber that keeps its text, and writes any
 * Number (what Gson's internal NumberTypeAdapter does with the lazily parsed number policy).
 */
public final class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            // Quoted values are accepted just like bare numbers. For a decimal such as 1.50,
            // nextString returns the literal text, so the trailing zero is kept.
            return new StringNumber(in.nextString());
        }
        // Booleans, arrays and objects end up here, and the message names the token and its JSON
        // path.
        throw new JsonSyntaxException("Expecting number, got: " + token + "; at path " + in.getPath());
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        // JsonWriter writes a null Number as JSON null.
        out.value(value);
    }
}
