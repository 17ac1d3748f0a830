/*
 * Provider whose get never returns a value; every call throws a JsonIOException carrying the
 * message given at construction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.JsonIOException;

public class FailingTypeAdapter implements Provider {
    public final String message;

    public FailingTypeAdapter(Gson2 constructorFactory, String message) {
        this.message = message;
    }

    @Override
    public Object get() {
        throw new JsonIOException(this.message);
    }
}
