package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the AdMob SDK entry point (AdMob is not rebuilt here): it records that the SDK was
 * set up, and decides whether ad requests fill. The stand-in's ads answer on the main thread, as
 * the SDK's do.
 */
public final class MobileAds {
    public static boolean initialized;
    /** Whether ad requests fill; a test sets false to see every request fail with no fill. */
    private static boolean fill = true;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only the flag is set here; the context is ignored and no SDK work starts.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setFill(boolean fills) {
        fill = fills;
    }

    /** Answers a request on the main thread: onFilled when it fills, else onFailed with no fill. */
    public static void answer(String adUnitId, Runnable onFilled, Consumer<LoadAdError> onFailed) {
        MAIN.post(() -> {
            if (fill && adUnitId != null && !adUnitId.isEmpty()) {
                onFilled.run();
            } else {
                onFailed.accept(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** Runs a shown ad's events on the main thread, after the caller's own code. */
    public static void post(Runnable events) {
        MAIN.post(events);
    }
}
