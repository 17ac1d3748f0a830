package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Font lookups default to the ".ttf" extension.
 */
public class a3 {

    public final CacheKey<String> reusableKey = new CacheKey<>();
    public final Map<CacheKey<String>, Typeface> typefaceByKey = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public String extension = ".ttf";
    @Nullable
    public FontLoadDelegate fontDelegate = null;
    public final AssetManager assets;

    public a3(Drawable.Callback callback) {
        // When the callback is not a View there is no context, so assets stays null.
        if (!(callback instanceof View)) {
            p6.b("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        } else {
            Context context = ((View) callback).getContext();
            this.assets = context.getAssets();
        }
    }
}
