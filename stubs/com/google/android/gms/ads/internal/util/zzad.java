package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for an AdMob SDK internal (AdMob is not rebuilt here): the debug dialog that
 * views/DialogRunnable sets to state f and shows; showing only records that it was asked.
 */
public class zzad {
    public int f;
    public boolean shown;

    public void showDialog() {
        shown = true;
    }
}
