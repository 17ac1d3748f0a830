package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): a client of the measurement runtime (views/ConfigFetchRunnable reads through it). */
public class MeasurementClient extends AnalyticsComponent {
    public MeasurementClient(MeasurementRuntime runtime, AppInfo appInfo) {
        super(runtime, appInfo);
    }

    public AppInfo getAppInfo() {
        return (AppInfo) getAppIdentity();
    }
}
