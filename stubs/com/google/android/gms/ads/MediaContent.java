package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for a native ad's main image or video: here one image with its width-to-height ratio.
 */
public final class MediaContent {
    private final Drawable image;
    private final float aspectRatio;

    public MediaContent(Drawable image, float aspectRatio) {
        this.image = image;
        this.aspectRatio = aspectRatio;
    }

    public Drawable getMainImage() {
        return image;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
