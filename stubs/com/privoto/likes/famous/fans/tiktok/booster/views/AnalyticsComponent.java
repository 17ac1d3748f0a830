package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): an analytics component of the measurement runtime (views/StringConfigFetchTask reads through it). */
public class AnalyticsComponent {
    public final MeasurementRuntime runtime;
    private final AppIdentity appIdentity;

    public AnalyticsComponent(MeasurementRuntime runtime, AppIdentity appIdentity) {
        this.runtime = runtime;
        this.appIdentity = appIdentity;
    }

    public AppIdentity getAppIdentity() {
        return appIdentity;
    }
}
