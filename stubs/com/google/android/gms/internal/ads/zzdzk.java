package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob SDK internal (AdMob is not rebuilt here): makes a result that is already
 * there.
 */
public final class zzdzk {
    private zzdzk() {
    }

    public static zzdzw zzag(Object value) {
        return new zzdzw(value);
    }
}
