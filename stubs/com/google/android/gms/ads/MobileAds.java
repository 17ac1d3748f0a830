package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK entry point (AdMob is not rebuilt here): it records that the SDK was
 * set up.
 */
public final class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
