package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): a client of the measurement runtime (views/ConfigFetchRunnable reads through it). */
public class MeasurementClient {
    public final MeasurementRuntime runtime;
    private final AppInfo appInfo;

    public MeasurementClient(MeasurementRuntime runtime, AppInfo appInfo) {
        this.runtime = runtime;
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
