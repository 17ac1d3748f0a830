/*
 * Works out byte sizes for an array pool, a bitmap pool and a memory cache from the device's
 * memory class, its low-RAM flag and its screen size. Builder collects screen-count ratios, a
 * reserved byte count, the ActivityManager and the display metrics from a Context. The constructor
 * then computes a memory budget from the memory class and fills three final size fields. The
 * result is either each target size as it stands, or the leftover budget split in proportion to
 * the ratios.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    static final int BYTES_PER_ARGB_8888_PIXEL = 4;
    private static final String TAG = "MemorySizeCalculator";

    /**
     * Wraps the DisplayMetrics from the context's resources; the calculator reads widthPixels and
     * heightPixels from it.
     */
    public static final class DisplayMetricsProvider implements ScreenDimensionsSource {
        public final DisplayMetrics displayMetrics;

        public DisplayMetricsProvider(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }

    public interface ScreenDimensionsSource {

    }

    public static final class Builder {
        /**
         * Devices below API 26 (O) default to 4 screens' worth of array pool; later devices
         * default to 1.
         */
        public static final int defaultArrayPoolSize =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

        public float bitmapPoolScreens = 2;
        public float arrayPoolScreens = defaultArrayPoolSize;
        public float memoryCacheScreens = 0.4f;
        public float lowRamMemoryCacheScreens = 0.33f;
        /**
         * 4 × 1024 × 1024 = 4,194,304 bytes.
         */
        public int reservedMemoryBytes = (1024 * 1024 * 4);
        public final Context context;
        public ActivityManager activityManager;
        public ScreenDimensionsSource screenDimensionsSource;

        public Builder(Context context) {
            this.context = context;
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            screenDimensionsSource = new DisplayMetricsProvider(context.getResources().getDisplayMetrics());
            // On O and later, a low-RAM device gets an array-pool ratio of 0, so its target array
            // pool size works out to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
                arrayPoolScreens = 0;
            }
        }
    }

    public final int arrayPoolSize;

    public final int bitmapPoolSize;

    public final int memoryCacheSize;

    public final Context context;

    public MemorySizeCalculator(Builder builder) {
        context = builder.context;
        // With the default reserve this is 4,194,304 bytes, or 2,097,152 on a low-RAM device.
        bitmapPoolSize =
                builder.activityManager.isLowRamDevice()
                        ? builder.reservedMemoryBytes / 2
                        : builder.reservedMemoryBytes;
        int maxSize =
                getMaxSize(
                        builder.activityManager, builder.memoryCacheScreens, builder.lowRamMemoryCacheScreens);
        // The cast requires the source to be a DisplayMetricsProvider, as the Builder constructor
        // sets; any other ScreenDimensionsSource throws ClassCastException.
        DisplayMetrics displayMetrics = ((DisplayMetricsProvider) builder.screenDimensionsSource).displayMetrics;
        // Example: a 1080 × 1920 screen at 4 bytes per pixel gives 8,294,400 bytes per screen.
        float screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * BYTES_PER_ARGB_8888_PIXEL;
        int targetArrayPoolSize = Math.round(screenSize * builder.arrayPoolScreens);
        // With ratios 1 and 2, that example screen gives targets of 8,294,400 and 16,588,800
        // bytes.
        int targetBitmapPoolSize = Math.round(screenSize * builder.bitmapPoolScreens);
        // The reserved bytes are taken from the memory budget before the pools are sized.
        int availableSize = maxSize - bitmapPoolSize;
        int sum = targetArrayPoolSize + targetBitmapPoolSize;
        // Example: memory class 256 gives maxSize 107,374,182 and availableSize 103,179,878, so
        // the 24,883,200-byte sum fits and the targets are used as they are.
        if (sum <= availableSize) {
            memoryCacheSize = targetBitmapPoolSize;
            arrayPoolSize = targetArrayPoolSize;
        } else {
            // Example: memory class 32 gives availableSize 9,227,469; split over ratios 1 + 2,
            // part is 3,075,823, so memoryCacheSize is 6,151,646 and arrayPoolSize is 3,075,823.
            float part = availableSize / (builder.arrayPoolScreens + builder.bitmapPoolScreens);
            memoryCacheSize = Math.round(part * builder.bitmapPoolScreens);
            arrayPoolSize = Math.round(part * builder.arrayPoolScreens);
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            formatSize(memoryCacheSize);
            formatSize(arrayPoolSize);
            formatSize(bitmapPoolSize);
            formatSize(maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    private static int getMaxSize(
            ActivityManager activityManager, float maxSizeMultiplier, float lowMemoryMaxSizeMultiplier) {
        // getMemoryClass is in megabytes, so it is scaled to bytes; with the defaults a low-RAM
        // device uses 0.33 of it and others use 0.4.
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final boolean isLowMemoryDevice = activityManager.isLowRamDevice();
        return Math.round(
                memoryClassBytes * (isLowMemoryDevice ? lowMemoryMaxSizeMultiplier : maxSizeMultiplier));
    }

    public final String formatSize(int size) {
        // Formats the byte count as a readable size string for the context's locale.
        return Formatter.formatFileSize(context, size);
    }
}
