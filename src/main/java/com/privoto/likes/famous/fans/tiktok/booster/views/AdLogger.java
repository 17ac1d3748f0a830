/*
 * Writes one fixed debug line to Logcat under the AppOpenAdManagerImp tag.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.util.Log;

/**
 * Logs the ad manager's decisions.
 */
public final class AdLogger {
    public static void log() {
        Log.d("AppOpenAdManagerImp", "app-open ad auto show updated on stop");
    }
}
