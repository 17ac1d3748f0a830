package com.privoto.likes.famous.fans.tiktok.booster.views;

public class NumberTypeAdapterFactory implements TypeAdapterFactory {
    public final NumberTypeAdapter adapter;

    public NumberTypeAdapterFactory(NumberTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson2, TypeToken<T> typeToken) {
        // Matches only the exact Number type, not its subclasses. Returning null lets the next
        // factory be tried.
        if (typeToken.rawType == Number.class) {
            return (TypeAdapter<T>) this.adapter;
        }
        return null;
    }
}
