package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a Google measurement SDK internal (not served): the app's measurement parameters;
 * zza is the app id.
 */
public final class zzn {
    public final String zza;

    public zzn(String appId) {
        this.zza = appId;
    }
}
