/*
 * Holds the settings used to configure a Glide instance: disk and memory caches, the array and
 * bitmap pools, executors, the request-manager and connectivity factories, default listeners and
 * transition options, and a log level. Every field is public and is set by direct assignment. The
 * three nested builder classes are empty.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public final class GlideBuilder
{
    public DiskCache.Factory diskCacheFactory;
    public MemoryCache memoryCacheFactory;
    public ArrayPool arrayPool;
    public BitmapPool bitmapPool;
    public GlideExecutor engine;
    public GlideExecutor errorHandler;
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    /**
     * Holds the computed byte sizes for the pools and the memory cache.
     */
    public MemorySizeCalculator memorySizeCalculator;
    public ConnectivityMonitorFactory connectivityMonitorFactory;

    /**
     * May stay null when no default listener is given.
     */
    @Nullable
    public RequestListener<Object> defaultRequestListeners;
    public GlideExecutor decodeFormat;
    @Nullable
    public List<TransitionOptions<?, Object>> defaultTransitionOptions;
    /**
     * Maps a resource class to the transition options used for it; ArrayMap keeps small maps
     * compact.
     */
    public final Map<Class<?>, TransitionOptions<?, ?>> typeAdapters = new ArrayMap<>();
    /**
     * Created eagerly and final, so options are added to this one builder and the field is never
     * replaced.
     */
    public final OptionsRegistry.Builder requestOptions = new OptionsRegistry.Builder();
    public int logLevel = 4;
    /**
     * This anonymous factory builds plain default request options.
     */
    public Glide.RequestOptionsFactory defaultRequestOptionsFactory = new Glide.RequestOptionsFactory() {
        @Override
        public RequestOptions build() {
            // Each call returns a new RequestOptions, so changing one result does not affect later
            // ones.
            return new RequestOptions();
        }
    };

    public static final class DiskBuilder {
    }

    public static final class LoaderBuilder {
    }

    public static final class MemoryCacheBuilder {
    }
}
