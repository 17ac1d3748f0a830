/*
 * Shared singleton ResultListener whose onResult throws NullPointerException for any argument,
 * null or not.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.Result;

public final class NullCallback implements ResultListener {
    public static final ResultListener INSTANCE = new NullCallback();

    // Never meant to be invoked; always throws.
    @Override
    public final void onResult(Result result) {
        if (result != null) {
            throw null;
        }
        throw null;
    }
}
