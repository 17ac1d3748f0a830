/*
 * Gson factory that returns its single adapter only when the requested raw type is exactly Number.
 * For any other type it returns null, so Gson falls through to other factories.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NumberTypeAdapterFactory implements TypeAdapterFactory {
    public final NumberTypeAdapter adapter;

    public NumberTypeAdapterFactory(NumberTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // This is an exact class comparison, so Integer or Double tokens do not match and get
        // null.
        if (typeToken.getRawType() == Number.class) {
            return (TypeAdapter<T>) this.adapter;
        }
        return null;
    }
}
