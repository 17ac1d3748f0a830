package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): a component of the measurement runtime (views/HttpUrlFetcher is one). */
public abstract class ComponentBase {
    public final MeasurementRuntime runtime;

    protected ComponentBase(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract boolean handlesInitialization();
}
