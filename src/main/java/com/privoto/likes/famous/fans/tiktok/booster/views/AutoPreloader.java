package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

/**
 * Preloads ads on its own schedule ("auto" preload mode; the ads themselves: issue 12).
 */
public final class AutoPreloader {
    private static final AutoPreloader INSTANCE = new AutoPreloader();

    public static AutoPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(Context context) {
    }
}
