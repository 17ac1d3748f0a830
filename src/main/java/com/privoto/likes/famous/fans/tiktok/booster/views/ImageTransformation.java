package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The width and height are passed with the resource, and the returned resource must not be null.
 */
public interface ImageTransformation<T> extends Charsets {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height);
}
