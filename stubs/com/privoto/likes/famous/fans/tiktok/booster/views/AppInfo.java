package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): the app's identity, read after ensureInitialized. */
public class AppInfo {
    public final String packageName;
    public String appId;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public void ensureInitialized() {
        if (appId == null) {
            appId = packageName;
        }
    }
}
