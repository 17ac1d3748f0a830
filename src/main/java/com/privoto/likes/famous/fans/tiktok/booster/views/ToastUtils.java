/*
 * Every overload ends in the last one, which posts the toast to the main looper with the
 * application context. Callers on background threads can therefore show toasts, and even a
 * main-thread call shows on the next loop turn.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.widget.Toast;

/**
 * Shows a toast over whatever screen is open, from any thread.
 */
public final class ToastUtils {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        // The resource is resolved to text before posting, with the application context.
        show(TikTokManager.getContext().getString(resId), duration);
    }

    public static void show(CharSequence text, int duration) {
        // A new Handler on the main looper is made per call.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(() -> Toast.makeText(TikTokManager.getContext(), text, duration).show());
    }
}
