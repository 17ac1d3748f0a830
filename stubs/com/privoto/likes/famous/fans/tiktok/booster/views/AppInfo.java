package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): the app's identity under the name views/ConfigFetchRunnable gives it. */
public class AppInfo extends AppIdentity {
    public AppInfo(String packageName) {
        super(packageName);
    }
}
