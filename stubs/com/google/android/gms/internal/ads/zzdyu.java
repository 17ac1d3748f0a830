package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob SDK internal (AdMob is not rebuilt here): a step that turns an input into
 * a result (views/AppSettingsTask is one).
 */
public interface zzdyu {
    zzdzw zzf(Object input) throws Exception;
}
