package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Glide transformation that draws a picture in grey (the covers and avatars of deleted or private
 * targets), the library's own.
 */
public class GrayscaleTransformation extends jp.wasabeef.glide.transformations.GrayscaleTransformation {

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Disk-cached results are keyed by this string. Changing it makes earlier cached results
        // miss.
        messageDigest.update("jp.wasabeef.glide.transformations.GrayscaleTransformation.1"
                .getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        // All instances behave the same, so equality is by type and hashCode is a constant.
        return obj instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return -1580689316;
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
