package com.google.android.gms.ads.internal;

/**
 * Stand-in for an AdMob SDK internal (AdMob is not rebuilt here): the SDK's singleton, whose app
 * settings keep the JSON that views/AppSettingsTask hands over.
 */
public final class zzr {
    private static final zzr INSTANCE = new zzr();
    private final AppSettings appSettings = new AppSettings();

    public static zzr zzkv() {
        return INSTANCE;
    }

    public AppSettings zzxs() {
        return appSettings;
    }

    public static final class AppSettings {
        public volatile String json;

        public void zzee(String json) {
            this.json = json;
        }
    }
}
