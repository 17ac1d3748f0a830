/*
 * Gson factory that hands out one shared adapter for exactly two raw classes and declines every
 * other type.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class PairedTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class otherType;
    public final Class rawType;

    public PairedTypeAdapterFactory(Class rawType, Class otherType, TypeAdapter typeAdapter) {
        this.rawType = rawType;
        this.otherType = otherType;
        this.adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> cls = typeToken.getRawType();
        // Matches by reference on the raw class, so subclasses of either class do not match and
        // get null.
        if (cls == this.rawType || cls == this.otherType) {
            return this.adapter;
        }
        // Returning null lets Gson go on to the next registered factory.
        return null;
    }

    /**
     * Produces text shaped like Factory[type=A+B,adapter=X], where A and B are fully qualified
     * class names.
     */
    public String toString() {
        StringBuilder newBuilder = HashBuilder.newBuilder("Factory[type=");
        newBuilder.append(this.rawType.getName());
        newBuilder.append("+");
        newBuilder.append(this.otherType.getName());
        newBuilder.append(",adapter=");
        newBuilder.append(this.adapter);
        newBuilder.append("]");
        return newBuilder.toString();
    }
}
