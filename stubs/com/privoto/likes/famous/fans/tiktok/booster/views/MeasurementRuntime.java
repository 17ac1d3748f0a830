package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): the runtime whose settings its components read. */
public class MeasurementRuntime {
    public final ConfigStore config = new ConfigStore();
}
