package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Identity transformation that returns the given resource unchanged and ignores the data source.
 */
public class UnitTransformation<Z> implements ResourceTransformation<Z, Z> {
    /**
     * One shared raw-typed instance serves every Z.
     */
    public static final UnitTransformation<?> instance = new UnitTransformation<>();

    @Override
    @Nullable
    public Resource<Z> transform(@NonNull Resource<Z> resource, @NonNull DataSource dataSource) {
        return resource;
    }
}
