/*
 * Glide transcoder for the case where the source and target resource types are the same, so no
 * conversion work is needed.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Identity transcoder that returns the given resource unchanged and ignores the options.
 */
public class UnitTransformation<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * The transcoder holds no state, so this one wildcard-typed instance can serve callers of any
     * Z after a cast.
     */
    public static final UnitTransformation<?> instance = new UnitTransformation<>();

    @Override
    @Nullable
    public Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }
}
