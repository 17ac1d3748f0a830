/*
 * Abstract pair of operations that reads a T from a JsonReader and writes one to a JsonWriter.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader in);

    public abstract void write(JsonWriter out, T value);
}
