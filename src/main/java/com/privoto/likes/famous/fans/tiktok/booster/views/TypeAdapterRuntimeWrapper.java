/*
 * Sits in front of a declared-type adapter. read always uses the declared adapter. write swaps in
 * the runtime class's adapter from gson only when the declared type is too general to know the
 * value's fields. Null values always go to the declared adapter.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads with the declared element adapter and writes a value whose declared type is Object or a
 * type variable with the adapter of its runtime class (what Gson's internal
 * TypeAdapterRuntimeTypeWrapper does).
 */
public final class TypeAdapterRuntimeWrapper<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type type;

    public TypeAdapterRuntimeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // Reading has no value yet to inspect, so the declared adapter decides.
        return delegate.read(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> adapter = delegate;
        // Only Object or a type variable triggers the swap. A field declared T that holds a
        // CoinData is written with CoinData's adapter, so its fields appear.
        if (value != null && (type == Object.class || type instanceof TypeVariable)) {
            adapter = (TypeAdapter<T>) gson.getAdapter(value.getClass());
        }
        adapter.write(out, value);
    }
}
