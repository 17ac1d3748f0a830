/*
 * Glide key that also transforms a resource to a target width and height, returning a non-null
 * resource.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation<T> extends Key {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height);
}
