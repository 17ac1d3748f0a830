/*
 * Holds what a font lookup needs: the asset manager taken from the host View's context, typeface
 * caches by name and by key, the file extension to append, and an optional delegate. reusableKey
 * is one shared MutablePair. Because it is mutable, changing it while it is stored as a key in
 * typefaceByKey would break that map's hashing.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

/**
 * Font lookups default to the ".ttf" extension.
 */
public class FontAssetManager {

    public final MutablePair<String> reusableKey = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public String extension = ".ttf";
    @Nullable
    public FontAssetDelegate fontDelegate = null;
    /**
     * This is null when the callback is not a View, so callers must check it before opening
     * assets.
     */
    public final AssetManager assets;

    public FontAssetManager(Drawable.Callback callback) {
        // When the callback is not a View there is no context, so assets stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        } else {
            Context context = ((View) callback).getContext();
            this.assets = context.getAssets();
        }
    }
}
