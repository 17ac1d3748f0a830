package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): the setting that views/ConfigFetchRunnable reads. */
public final class Flags {
    public static final ConfigFlag REQUESTED_FLAG = new ConfigFlag("measurement.requested_flag", null);

    private Flags() {
    }
}
