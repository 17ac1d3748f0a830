/*
 * Encodes a drawable resource to a file by taking the bitmap behind it and handing it, wrapped as
 * a bitmap resource, to the bitmap encoder given at construction. The encode strategy comes from
 * that same encoder, so the strategy and the encoding always agree.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class DrawableBitmapEncoder implements ResourceEncoder {
    public final ResourceEncoder<Bitmap> encoder;
    public final BitmapPool bitmapPool;

    public DrawableBitmapEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return this.encoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        // The data must be a Resource holding a BitmapDrawable; anything else fails with
        // ClassCastException before any file is written. The result is whatever the inner encoder
        // reports.
        return this.encoder.encode(new BitmapResource(((BitmapDrawable) ((Resource) data).get()).getBitmap(), this.bitmapPool), file, options);
    }
}
