package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Google Play Billing's internal logger (not served): BillingPayManager logs through
 * it.
 */
public final class zza {
    private zza() {
    }

    public static void zza(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }
}
