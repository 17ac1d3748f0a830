package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob SDK internal (AdMob is not rebuilt here): a result that is already there.
 */
public final class zzdzw {
    public final Object value;

    zzdzw(Object value) {
        this.value = value;
    }
}
