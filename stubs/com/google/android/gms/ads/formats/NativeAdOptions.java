package com.google.android.gms.ads.formats;

/**
 * Stand-in for AdMob's native ad options (none are told apart here).
 */
public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
