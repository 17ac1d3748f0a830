package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder of image-loading settings. Its public fields stay null until assigned. Only
 * typeAdapters, requestOptions, logLevel and the options factory have values from the start.
 */
public final class GlideBuilder
{
    public DiskCacheFactory diskCacheFactory;
    public MemoryCache memoryCacheFactory;
    public ArrayPool arrayPool;
    public BitmapPool bitmapPool;
    public TaskExecutor engine;
    public TaskExecutor errorHandler;
    public ManagerRetriever.Factory requestManagerFactory;
    public MemorySizeCalculator memorySizeCalculator;
    public ConnectivityMonitorFactory connectivityMonitorFactory;

    @Nullable
    public ListenerRegistry.Listener defaultRequestListeners;
    public TaskExecutor decodeFormat;
    @Nullable
    public List<TransitionOptions<Object>> defaultTransitionOptions;
    /**
     * Adapters are keyed by class, so adding a second adapter for the same class replaces the
     * first.
     */
    public final Map<Class<?>, TypeAdapter<?, ?>> typeAdapters = new ArrayMap<>();
    public final OptionsRegistry.Builder requestOptions = new OptionsRegistry.Builder();
    public int logLevel = 4;
    /**
     * This anonymous factory overrides nothing, so it keeps the interface defaults.
     */
    public ImageLoader.OptionsFactory defaultRequestOptionsFactory = new ImageLoader.OptionsFactory() {};

    public static final class DiskBuilder {
    }

    public static final class LoaderBuilder {
    }

    public static final class MemoryCacheBuilder {
    }
}
