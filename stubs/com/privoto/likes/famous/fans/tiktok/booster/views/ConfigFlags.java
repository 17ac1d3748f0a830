package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): the string setting that views/StringConfigFetchTask reads. */
public final class ConfigFlags {
    public static final ConfigFlag STRING_SETTING = new ConfigFlag("measurement.string_setting", "");

    private ConfigFlags() {
    }
}
